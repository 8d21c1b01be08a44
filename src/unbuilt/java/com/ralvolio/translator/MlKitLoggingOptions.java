/*
 * Holds ML Kit logging settings: a library name, a Firelog flag and an event type. All three are
 * fixed at construction and drive equals, hashCode and toString.
 */
package com.ralvolio.translator;

public final class MlKitLoggingOptions extends LoggingOptions {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    @Override
    public final int getFirelogEventType() {
        return this.firelogEventType;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any LoggingOptions through its getters, so a different implementation
        // holding the same three values counts as equal.
        if (obj instanceof LoggingOptions) {
            LoggingOptions other = (LoggingOptions) obj;
            // Needs a non-null libraryName here and in hashCode, since both call methods on it
            // directly.
            if (this.libraryName.equals(other.getLibraryName()) && this.enableFirelog == other.isEnableFirelog() && this.firelogEventType == other.getFirelogEventType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isEnableFirelog() {
        return this.enableFirelog;
    }

    @Override
    public final int hashCode() {
        // Mixes the three fields by XOR and multiplication by 1000003. The boolean contributes
        // 1231 for true and 1237 for false, the same values Boolean.hashCode returns, so equal
        // objects hash alike.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003) ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        return TransitionAdapter.appendIntAndString(new StringBuilder("MLKitLoggingOptions{libraryName=").append(this.libraryName).append(", enableFirelog=").append(this.enableFirelog).append(", firelogEventType="), this.firelogEventType, "}");
    }

    public MlKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }
}
