/*
 * Plain mutable holder of five public fields; selectedIndex starts at -1.
 */
package com.ralvolio.translator;

public final class ParseState {
    public ToastStrategy state;
    public ToastHandler<?> pendingLoad;
    public CharSequence label;
    public ToastStyle source;
    public int selectedIndex = -1;
}
