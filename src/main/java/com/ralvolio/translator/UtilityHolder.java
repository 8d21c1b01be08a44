/*
 * Declares an empty final class with no members or behavior.
 */
package com.ralvolio.translator;

public final class UtilityHolder {
}
