package com.ralvolio.translator;

/**
 * Declares no fields or methods beyond the implicit default constructor.
 */
public final class ReservedHolderD {
}
