/*
 * Final class with no fields or methods beyond the implicit constructor.
 */
package com.ralvolio.translator;

public final class Placeholder {
}
