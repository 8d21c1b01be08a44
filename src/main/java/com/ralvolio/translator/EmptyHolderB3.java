/*
 * Declares an empty final class with no members at all.
 */
package com.ralvolio.translator;

public final class EmptyHolderB3
{
}
