/*
 * Four placement values: top, bottom, start and end.
 */
package com.ralvolio.translator;

public enum Placement {
    TOP, BOTTOM, START, END
}
