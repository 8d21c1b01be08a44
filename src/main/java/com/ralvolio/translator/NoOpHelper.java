/*
 * Final class with no members, holding no state or behaviour.
 */
package com.ralvolio.translator;

public final class NoOpHelper {
}
