/*
 * Lists subscription purchase records in a RecyclerView, one item_open_record_layout row per
 * SubscribeRecord. onCreateViewHolder checks that the layout has six record rows and six text
 * views, wraps the text views in ItemBinding2 inside a BindingViewHolder2, and throws if any is
 * absent. onBindViewHolder copies the record's start and end times, app name, channel, pay time
 * and transaction id into those views. Callers fill mDataList directly and must notify the adapter
 * themselves, because nothing here does.
 */
package com.ralvolio.translator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.tools.pay.entity.SubscribeRecord

class OpenRecordAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable. getItemCount and onBindViewHolder read it directly, so changes show only
     * after a notify call.
     */
    val mDataList: ArrayList<SubscribeRecord> = ArrayList()

    /**
     * viewType is ignored, so every row uses the same layout. It is inflated with the
     * constructor's context, not the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView: View = LayoutInflater.from(context)
            .inflate(R.layout.item_open_record_layout, parent, false)
        // Views are looked up one by one; the id of the first missing one is reported
        var missingId = R.id.llRecordFive
        // The six LinearLayout rows are only checked for presence and are not kept in the binding.
        if (ViewBindings.findChildViewById<LinearLayout>(layoutView, missingId) != null) {
            missingId = R.id.llRecordFour
            if (ViewBindings.findChildViewById<LinearLayout>(layoutView, missingId) != null) {
                missingId = R.id.llRecordOne
                if (ViewBindings.findChildViewById<LinearLayout>(layoutView, missingId) != null) {
                    missingId = R.id.llRecordSix
                    if (ViewBindings.findChildViewById<LinearLayout>(layoutView, missingId) != null) {
                        missingId = R.id.llRecordThree
                        if (ViewBindings.findChildViewById<LinearLayout>(layoutView, missingId) != null) {
                            missingId = R.id.llRecordTwo
                            if (ViewBindings.findChildViewById<LinearLayout>(layoutView, missingId) != null) {
                                // From here on, each text view that is found is kept and passed to
                                // ItemBinding2.
                                missingId = R.id.tvVipRecordExpireTime
                                val expireTime = ViewBindings.findChildViewById<AppCompatTextView>(layoutView, missingId)
                                if (expireTime != null) {
                                    missingId = R.id.tvVipRecordMemName
                                    val memName = ViewBindings.findChildViewById<AppCompatTextView>(layoutView, missingId)
                                    if (memName != null) {
                                        missingId = R.id.tvVipRecordOrderNum
                                        val orderNum = ViewBindings.findChildViewById<AppCompatTextView>(layoutView, missingId)
                                        if (orderNum != null) {
                                            missingId = R.id.tvVipRecordPayTime
                                            val payTime = ViewBindings.findChildViewById<AppCompatTextView>(layoutView, missingId)
                                            if (payTime != null) {
                                                missingId = R.id.tvVipRecordPayWay
                                                val payWay = ViewBindings.findChildViewById<AppCompatTextView>(layoutView, missingId)
                                                if (payWay != null) {
                                                    missingId = R.id.tvVipRecordTakeEffectTime
                                                    val takeEffectTime = ViewBindings.findChildViewById<AppCompatTextView>(layoutView, missingId)
                                                    if (takeEffectTime != null) {
                                                        // The inflated root is cast to ConstraintLayout, so
                                                        // the layout's root must be one or this throws
                                                        // ClassCastException.
                                                        val itemBinding = ItemBinding2(
                                                            layoutView as ConstraintLayout,
                                                            expireTime,
                                                            memName,
                                                            orderNum,
                                                            payTime,
                                                            payWay,
                                                            takeEffectTime
                                                        )
                                                        return BindingViewHolder2(itemBinding)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, and missingId then holds that view's id. For
        // example, if llRecordSix is absent, the message carries llRecordSix's full resource name.
        val resourceName = layoutView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int = mDataList.size

    /**
     * The cast holds because onCreateViewHolder returns no other holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: BindingViewHolder2 = holder as BindingViewHolder2
        viewHolder.binding.apply {
            // position comes from RecyclerView. If mDataList shrinks without a notify call, this
            // can throw IndexOutOfBoundsException.
            val record: SubscribeRecord = mDataList[position]
            // takeEffectTime shows vipStartTimeStr and memName shows appName; the remaining views
            // match their record fields by name.
            takeEffectTime.text = record.vipStartTimeStr
            expireTime.text = record.vipEndTimeStr
            memName.text = record.appName
            payWay.text = record.channelStr
            payTime.text = record.payTimeStr
            orderNum.text = record.transactionId
        }
    }
}
