/*
 * RecyclerView adapter for a voice-translation conversation. items holds the VoiceTransBean list,
 * getItemViewType maps isLeft to type 1 or 2, and onCreateViewHolder inflates the left or right
 * layout to match. onBindViewHolder fills source and translated text, shows exactly one of the
 * download, playing and idle Lottie icons according to the bean's flags, and attaches click and
 * long-click listeners built from the bean and holder. Every bound holder is recorded, and the
 * adapter's listener is copied onto it at bind time, so a listener set later reaches only holders
 * bound afterwards.
 */
package com.ralvolio.translator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.ralvolio.translator.database.bean.VoiceTransBean
import java.util.HashSet

class VoiceTransAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: VoiceItemListener? = null
    /**
     * A set, so rebinding the same holder adds it only once.
     */
    val holder = HashSet<RecyclerView.ViewHolder>()
    val items = ArrayList<VoiceTransBean>()

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        holder.add(h)
        // Safe as long as every holder comes from onCreateViewHolder, which only creates
        // BaseVoiceViewHolder subclasses.
        val baseVh = h as BaseVoiceViewHolder
        val bean = items[position]
        
        baseVh.srcText.text = bean.srcContent
        baseVh.dstText.text = bean.dstContent

        val isDownloading = bean.isDowning
        val downloadIcon = baseVh.downloadIcon
        val idleIcon = baseVh.idleIcon
        val playIcon = baseVh.playIcon
        // isDowning takes priority: while downloading, isPlaying is ignored and only the download
        // icon is visible.
        if (isDownloading) {
            downloadIcon.alpha = 1.0f
            playIcon.alpha = 0.0f
            idleIcon.alpha = 0.0f
        } else {
            downloadIcon.alpha = 0.0f
            if (bean.isPlaying) {
                playIcon.alpha = 1.0f
                idleIcon.alpha = 0.0f
                // A repeat count of -1 makes Lottie loop without end while playing.
                playIcon.repeatCount = -1
                playIcon.playAnimation()
            } else {
                // Stopping the loop and jumping to the last frame leaves the hidden play icon in a
                // finished state for its next use.
                playIcon.repeatCount = 0
                playIcon.cancelAnimation()
                playIcon.progress = 1.0f
                playIcon.alpha = 0.0f
                idleIcon.alpha = 1.0f
            }
        }

        // Listeners are rebuilt on every bind so they always refer to the bean now at this
        // position, not one from an earlier binding.
        val mn = VoiceItemClickListener(
            bean,
            baseVh
        )
        baseVh.clickTarget.setOnClickListener(mn)

        val lv = VoiceItemLongClickListener(bean, baseVh)
        baseVh.itemView.setOnLongClickListener(lv)
        baseVh.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: BaseVoiceViewHolder
        // View type 1 (left items) uses the left layout; any other type uses the right layout.
        if (viewType == 1) {
            val c = LayoutInflater.from(context)
                .inflate(R.layout.item_voice_left_layout, parent, false)
            viewHolder = LeftVoiceViewHolder(c)
        } else {
            val c = LayoutInflater.from(context)
                .inflate(R.layout.item_voice_right_layout, parent, false)
            viewHolder = RightVoiceViewHolder(c)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item with isLeft true gets type 1 and the left layout; false gets 2,
        // which takes the right layout.
        return if (items[position].isLeft) {
            1
        } else {
            2
        }
    }

    interface VoiceItemListener {
        fun onItemClick(view: LinearLayout, trans: VoiceTransBean, position: Int)
        fun onItemLongClick(position: Int, trans: VoiceTransBean)
    }

    /**
     * requireViewById throws if an id is absent, so both item layouts must contain all seven ids.
     */
    open class BaseVoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var listener: VoiceItemListener? = null
        val srcText: TextView = itemView.requireViewById(R.id.item_voice_trans_text_send)
        val container: LinearLayout = itemView.requireViewById(R.id.item_voice_trans_container)
        val dstText: TextView = itemView.requireViewById(R.id.item_voice_trans_text_receive)
        val playIcon: LottieAnimationView = itemView.requireViewById(R.id.item_voice_play)
        val idleIcon: LottieAnimationView = itemView.requireViewById(R.id.item_voice_not_play)
        val downloadIcon: LottieAnimationView = itemView.requireViewById(R.id.item_voice_loading)
        val clickTarget: View = itemView.requireViewById(R.id.item_voice_trans_root)
    }

    class LeftVoiceViewHolder(itemView: View) : BaseVoiceViewHolder(itemView)

    class RightVoiceViewHolder(itemView: View) : BaseVoiceViewHolder(itemView)
}
