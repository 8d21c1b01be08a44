package com.ralvolio.translator;

/** Marker interface. */
public interface MarkerTypeH {}
