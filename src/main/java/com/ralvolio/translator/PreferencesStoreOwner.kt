/*
 * Lets an implementer declare DataStore-backed preferences as delegated properties.
 * PreferenceDelegate makes the key from the property's name, pairs it with the owner's dataStore
 * and a default, and keeps the resulting DataStorePreference for later reads.
 */
package com.ralvolio.translator

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

interface PreferencesStoreOwner {
    val dataStore: DataStore<Preferences>

    class PreferenceDelegate<V>(
        private val key: (String) -> Preferences.Key<V>
    ) : ReadOnlyProperty<PreferencesStoreOwner, DataStorePreference<V>> {
        // Fallback value is an empty JSON object
        @Suppress("UNCHECKED_CAST")
        private val defaultValue: V = "{}" as V

        // Set on the first getValue call and returned from then on, whatever thisRef or property
        // later calls pass.
        private var cached: DataStorePreference<V>? = null

        override fun getValue(
            thisRef: PreferencesStoreOwner,
            property: KProperty<*>
        ): DataStorePreference<V> {
            // For a property named theme, key receives "theme", and the preference reads from the
            // owner's dataStore under that key.
            return cached ?: DataStorePreference(
                dataStore = thisRef.dataStore,
                key = key(property.name),
                defaultValue = defaultValue
            ).also {
                cached = it
            }
        }
    }
}
