/*
 * Holds a label, a width and four edge values (left, top, right, bottom), all set once in the
 * constructor and never changed.
 */
package com.ralvolio.translator;

public final class ViewportConfig {
    
    public final String label;
    public final int width;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ViewportConfig(String label, int width, int left, int top, int right, int bottom) {
        this.label = label;
        this.width = width;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
