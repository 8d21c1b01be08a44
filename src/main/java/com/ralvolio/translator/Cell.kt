package com.ralvolio.translator

/**
 * The grid a RecyclerView lays its items out in: rows along the layout orientation, each row made
 * of spans, with [size] spans in a full row (the span count; 1 for a plain list).
 */
data class Cell(val size: Int, val orientation: Orientation, val rows: List<Row>) {

    /** One row of the grid: the spans of the items in it, in order. */
    data class Row(val cells: List<Span>)
}
