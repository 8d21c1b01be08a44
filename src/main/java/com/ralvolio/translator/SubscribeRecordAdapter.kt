/*
 * Shows subscription purchase records in a RecyclerView. Each row is inflated from
 * item_open_record_layout through data binding and filled with the record's pay time, VIP start
 * and end times, app name, channel and transaction id.
 */
package com.ralvolio.translator

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.entity.SubscribeRecord

class SubscribeRecordAdapter(val ctx: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers change this list directly, and the adapter never notifies itself, so whoever changes
     * it must call a notify method afterwards.
     */
    val records: ArrayList<SubscribeRecord> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ItemOpenRecordLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.item_open_record_layout,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        return SubscribeRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only SubscribeRecordViewHolder,
        // whatever the view type.
        val viewHolder = holder as SubscribeRecordViewHolder
        val data: SubscribeRecord = records[position]
        with(viewHolder.binding) {
            payTime.text = data.payTimeStr
            vipEndTime.text = data.vipEndTimeStr
            appName.text = data.appName
            channel.text = data.channelStr
            vipStartTime.text = data.vipStartTimeStr
            transactionId.text = data.transactionId
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }

    inner class SubscribeRecordViewHolder(val binding: ItemOpenRecordLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
