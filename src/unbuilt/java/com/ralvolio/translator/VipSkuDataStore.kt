/*
 * Supplies a preferences DataStore file named vip_sku_json. It is created lazily through a Context
 * extension and always read from appContext.
 */
package com.ralvolio.translator

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

open class VipSkuDataStore : PreferencesStoreOwner {
    private val Context.dataStore by preferencesDataStore(name = "vip_sku_json")

    final override fun getDataStore2(): DataStore<Preferences> {
        return appContext.dataStore
    }
}
