/*
 * Bundles a Preferences DataStore with one typed key and a default value.
 */
package com.ralvolio.translator

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class DataStorePreference<V>(val dataStore: DataStore<Preferences>, val key: Preferences.Key<V>, val defaultValue: V)
