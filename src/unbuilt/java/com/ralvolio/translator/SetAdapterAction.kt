/*
 * Sets a layout manager built for items, then clears and re-sets the same adapter to rebuild the
 * list's views.
 */
package com.ralvolio.translator

class SetAdapterAction(
    private val owner: MultProductFragment,
    private val items: List<Any>
) : () -> Unit {

    override fun invoke() {
        owner.binding.recyclerView.layoutManager = owner.createLayoutManager(items)
        owner.binding.recyclerView.adapter = null
        owner.binding.recyclerView.adapter = owner.adapter
    }
}
