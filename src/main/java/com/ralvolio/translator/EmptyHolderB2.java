/*
 * An empty final class, with no state and no behaviour.
 */
package com.ralvolio.translator;

public final class EmptyHolderB2 {
}
