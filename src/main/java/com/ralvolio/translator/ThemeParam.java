/*
 * Value object holding one theme id, with equality and hash code based only on that id.
 */
package com.ralvolio.translator;

public final class ThemeParam {
    @Override
    public String toString() {
        return "OneKeyLoginUIParam(themeId=" + this.themeId + ')';
    }

    public ThemeParam(int themeId) {
        this.themeId = themeId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj instanceof ThemeParam) {
                ThemeParam param = (ThemeParam) obj;
                // Two instances are equal exactly when their theme ids match; other types are
                // never equal.
                if (this.themeId == param.themeId) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so equal ids give equal hashes as equals requires.
        return this.themeId;
    }

    public final int themeId;
}
