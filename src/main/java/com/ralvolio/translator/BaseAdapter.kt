package com.ralvolio.translator

import androidx.annotation.LayoutRes

/**
 * Binds one item type of a HistoryAdapter (registered there with the item's class): rows of this
 * type are inflated from layoutId and filled by convert.
 */
abstract class BaseAdapter<T>(@LayoutRes val layoutId: Int) {

    abstract fun convert(holder: HistoryViewHolder, item: T, position: Int)
}
