package com.ralvolio.translator;

public final class UnusedMarkerSix {
}
