/*
 * Single shared state object whose string form is "Active".
 */
package com.ralvolio.translator;

public final class ActiveState implements State {

    public static final ActiveState instance = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
