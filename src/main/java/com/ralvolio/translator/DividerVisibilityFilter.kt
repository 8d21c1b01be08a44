package com.ralvolio.translator

/**
 * Default filter providing configurable edge divider visibility.
 */
public class DividerVisibilityFilter(
    private val showLeadingEdge: Boolean,
    private val showTrailingEdge: Boolean
) : DividerFilter {
    
    /**
     * A divider on both the leading and trailing edge follows showLeadingEdge, because that check
     * runs first.
     */
    override fun shouldSkipDivider(divider: GridDivider, grid: Cell): Boolean {
        val isHorizontal = divider.grid.orientation.isHorizontal()
        
        // Handle leading edge position
        val isLeadingEdge = if (isHorizontal) {
            divider.isAtTopEdge()
        }
        else {
            divider.isAtLeadingEdge()
        }
        
        if (isLeadingEdge) {
            return showLeadingEdge
        }
        
        // Handle trailing edge position
        val isTrailingEdge = if (isHorizontal) {
            divider.isAtEnd()
        }
        else {
            divider.isAtStart()
        }
        
        if (isTrailingEdge) {
            return showTrailingEdge
        }
        
        // Remaining dividers: result depends on the edges of the cross direction
        return if (isHorizontal) {
            !divider.isAtLeadingEdge() && !divider.isAtStart()
        }
        else {
            !divider.isAtTopEdge() && !divider.isAtEnd()
        }
    }
}
