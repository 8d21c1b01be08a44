/*
 * Final class with no fields, constructors or methods of its own.
 */
package com.ralvolio.translator;

public final class EmptyHolder4 {
}
