package com.ralvolio.translator;

/**
 * Empty final class that declares no fields or methods.
 */
public final class UnusedMarkerFour {
}
