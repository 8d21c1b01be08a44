/*
 * Holds one ClientChannel fixed at construction and returns it on every getChannel call; it never
 * reports itself expired.
 */
package com.ralvolio.translator;

public final class ChannelHandle implements ChannelProvider {

    public final ClientChannel channel;

    public ChannelHandle(ClientChannel channel) {
        this.channel = channel;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public ClientChannel getChannel() {
        return channel;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
