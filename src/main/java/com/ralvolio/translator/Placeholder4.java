/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.ralvolio.translator;

public final class Placeholder4 {
}
