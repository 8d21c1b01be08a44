package com.ralvolio.translator

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect subscribes to the upstream anew and maps every Preferences snapshot to this key's
 * value.
 */
class PreferenceFlow<T>(private val upstream: Flow<Preferences>, private val key: DataStorePreference<T & Any>) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        upstream.collect(PreferenceValueCollector(collector, key))
    }
}

// Emits the stored value for the preference's key, or its default when it is not set.
class PreferenceValueCollector<T>(
    private val downstream: FlowCollector<T?>,
    private val preference: DataStorePreference<T & Any>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits on every snapshot, including ones where only other keys changed, so repeated
        // values can reach the downstream.
        downstream.emit(value[preference.key] ?: preference.defaultValue)
    }
}
