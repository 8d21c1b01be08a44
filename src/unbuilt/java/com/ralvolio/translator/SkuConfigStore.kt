/*
 * Exposes a skuConfigJson preference obtained through a property delegate built with
 * SkuConfigPreferenceFactory.
 */
package com.ralvolio.translator

import com.ralvolio.translator.lib.data.TsDataStorePreference

object SkuConfigStore : VipSkuDataStore() {
    val skuConfigJson: TsDataStorePreference by PreferenceDelegates.PreferenceDelegate(SkuConfigPreferenceFactory)
}
