/*
 * Binds each VIP comment to a row, setting the nickname and comment text and loading the avatar
 * URL with Glide into the avatar view when the layout has one.
 */
package com.ralvolio.translator

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralvolio.translator.bean.VipSingleCommentBean

class VipCommentAdapter() : BaseAdapter<VipSingleCommentBean>(R.layout.item_vip_single_comment) {

    override fun convert(holder: HistoryViewHolder, item: VipSingleCommentBean, position: Int) {
        holder.setText(R.id.nickName, item.nickname)
        holder.setText(R.id.nickComment, item.comment)

        val avatarView = holder.getView(R.id.avatar) as ImageView?
        val avatarUrl = item.avatar
        if (avatarView != null) {
            // Glide.with(view) ties the load to the lifecycle of that view's host.
            Glide.with(avatarView).load(avatarUrl).into(avatarView)
        }
    }

}
