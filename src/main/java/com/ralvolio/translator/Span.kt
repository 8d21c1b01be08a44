package com.ralvolio.translator

/**
 * The number of grid spans one item takes in its row.
 */
data class Span(val span: Int)
