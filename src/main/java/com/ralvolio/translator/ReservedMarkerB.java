/*
 * Empty final class with no fields or methods beyond its default constructor.
 */
package com.ralvolio.translator;

public final class ReservedMarkerB {
}
