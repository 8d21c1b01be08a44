/*
 * Empty final class with no members; it holds no state or behavior.
 */
package com.ralvolio.translator;

public final class EmptyHolder3 {
}
