/*
 * Shows a fixed list of UerGoodBean items in grid cells built from GoodItemBinding.
 * PagedGridAdapter reads dataCount for the size and calls bindItem for each position.
 */
package com.ralvolio.translator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvolio.translator.bean.UerGoodBean

class GoodListAdapter(
    val goodList: List<UerGoodBean>
) : PagedGridAdapter<RecyclerView.ViewHolder>() {

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes onCreateViewHolder made every holder; any other holder type throws
        // ClassCastException.
        holder as GoodViewHolder

        val entity = goodList[position]
        val binding = holder.binding

        binding.apply {
            val context = root.context
            Glide.with(this.root.context).load(entity.header).transform(
                GlideRequestOptions.DEFAULT
            ).into(image)
            // name and msg are passed to getString, so they are string resource ids resolved with
            // the row's context.
            title.text = context.getString(entity.name)
            message.text = context.getString(entity.msg)
            // The icon is the same drawable for every row; only image depends on entity.header.
            Glide.with(this.root.context).load(R.drawable.green).into(icon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = GoodItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return GoodViewHolder(itemView)
    }

    override val dataCount: Int
        get() = goodList.size

    class GoodViewHolder(
        val binding: GoodItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
