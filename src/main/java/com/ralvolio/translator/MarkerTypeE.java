package com.ralvolio.translator;

/** Empty marker type. */
public final class MarkerTypeE {}
