/*
 * Declares a final class that has no fields or methods.
 */
package com.ralvolio.translator;

public final class Placeholder7 {
}
