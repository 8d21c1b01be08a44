/*
 * Declares an empty final class with no fields or methods.
 */
package com.ralvolio.translator;

public final class Placeholder6 {
}
