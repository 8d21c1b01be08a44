package com.ralvolio.translator;

/**
 * Plain mutable holder; selectedIndex starts at -1, not 0.
 */
public final class ParseState {
    public EventReporter state;
    public LoadRequest<?> pendingLoad;
    public CharSequence label;
    public ParseSource source;
    public int selectedIndex = -1;
}
