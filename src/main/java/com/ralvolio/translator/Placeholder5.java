/*
 * Declares an empty final class with no members and no behavior.
 */
package com.ralvolio.translator;

public final class Placeholder5 {
}
