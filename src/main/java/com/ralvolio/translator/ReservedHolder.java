/*
 * Empty final class that declares no fields, constructors or methods.
 */
package com.ralvolio.translator;

public final class ReservedHolder {
}
