/*
 * Function object that turns a name into a DataStore string preference key, so key creation can be
 * passed around as a value.
 */
package com.ralvolio.translator

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal object StringPreferencesKeyFunction : (String) -> Preferences.Key<String> {
    override fun invoke(name: String): Preferences.Key<String> {
        return stringPreferencesKey(name)
    }
}
