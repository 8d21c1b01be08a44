/*
 * One click listener serves two owners. The first constructor binds a MediaGridAdapter's
 * ImageMedia, and the second binds a TextTransHistoryBean of a TextTranslationHistoryActivity;
 * each records a type tag. onClick switches on that tag, casts owner and data back, and then
 * either forwards to onItemClick or launches DeleteHistoryLambda in the activity's lifecycleScope.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.media.picker.bean.ImageMedia
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.module.history.HistoryItemMenuHandler.DeleteHistoryLambda
import kotlinx.coroutines.launch
import com.ralvolio.translator.module.history.TextTranslationHistoryActivity

class ItemClickListener : View.OnClickListener {

    /**
     * Decides how onClick casts owner and data.
     */
    private val type: Int
    private val owner: Any
    private val position: Int
    private val data: Any

    constructor(owner: MediaGridAdapter, media: ImageMedia, position: Int) {
        type = MEDIA_ADAPTER
        this.owner = owner
        this.data = media
        this.position = position
    }

    constructor(
        position: Int,
        bean: TextTransHistoryBean,
        owner: TextTranslationHistoryActivity
    ) {
        type = DELETE_HISTORY
        this.owner = owner
        this.data = bean
        this.position = position

    }

    override fun onClick(v: View?) {

        when (type) {
            // When onItemClick is null, the click does nothing.
            MEDIA_ADAPTER -> (owner as MediaGridAdapter).onItemClick?.invoke(data as ImageMedia, position)

            else -> (owner as TextTranslationHistoryActivity).apply {
                lifecycleScope.launch { DeleteHistoryLambda(position, this@apply, data as TextTransHistoryBean)() }
            }
        }


    }

    companion object {
        private const val MEDIA_ADAPTER = 0
        private const val DELETE_HISTORY = 1
    }
}
