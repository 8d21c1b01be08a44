/*
 * Queries the subscription records and shows the fragment's bound view only when data is
 * non-empty. In that case it replaces the adapter's records. Null or empty data leaves the records
 * untouched.
 */
package com.ralvolio.translator

import com.tools.pay.PaySdk

/**
 * 获取订阅记录
 */
class SubscribeRecordCoroutine(private val fragment: RecyclerListFragment) {

    suspend fun run() {
        /** 查询订阅记录 */
        val data = PaySdk.querySubscribeRecord()
        RecyclerListFragment.setBindingViewVisible(fragment, data?.isNotEmpty() ?: false)
        if (data?.isNotEmpty() == true) {
            fragment.adapter?.apply {
                //更新数据
                records.clear()
                records.addAll(data)
                notifyDataSetChanged()
            }
        }
    }

}
