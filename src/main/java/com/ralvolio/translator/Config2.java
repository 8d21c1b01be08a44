/*
 * Value holder for an enable flag, which starts false, and a mutable timeout; equals, hashCode and
 * toString all use both fields.
 */
package com.ralvolio.translator;

public final class Config2 {
    public boolean enable;
    public long timeout;

    public Config2(long timeout) {
        this.enable = false;
        this.timeout = timeout;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other == null ? false : other instanceof Config2 ? this.enable == ((Config2) other).enable ? this.timeout == ((Config2) other).timeout : false : false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = (this.enable ? 1 : 0) * 31;
        long timeout = this.timeout;
        // Folds the 64-bit timeout into an int by XORing its two halves, then adds 31 when
        // enabled; for example, enabled with timeout 5 gives 31 + 5 = 36.
        return result + (int) (timeout ^ timeout >>> 32);
    }

    @Override
    public final String toString() {
        return "Config(enable=" + this.enable + ", timeout=" + this.timeout + ')';
    }
}
