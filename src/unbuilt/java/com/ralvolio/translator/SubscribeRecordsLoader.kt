/*
 * Coroutine body that queries subscription records from the pay SDK and shows the list only when
 * records exist. It then replaces the adapter's records and refreshes the adapter. A null result
 * hides the list, as an empty one does.
 */
package com.ralvolio.translator

import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope

class SubscribeRecordsLoader(
    private val owner: CountriesFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = PaySdk.querySubscribeRecord()
        if (list != null) {
            list.isEmpty()
            owner.setListVisible(!list.isEmpty())
            if (list.isNotEmpty()) {
                // If no adapter is set yet, the list is shown but its contents stay unchanged.
                val adapter = owner.adapter.value as OpenRecordAdapter?
                if (adapter != null) {
                    val records = adapter.records
                    records.clear()
                    records.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            owner.setListVisible(false)
        }
    }
}
