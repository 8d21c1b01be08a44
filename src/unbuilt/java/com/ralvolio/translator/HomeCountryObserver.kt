/*
 * Watches settings changes and, when the secure home-country setting changes, reads its value and
 * stores it through HomeCountryStore.
 */
package com.ralvolio.translator

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings

internal class HomeCountryObserver(private val context: Context?) : ContentObserver(null) {
    @Override
    public override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        if (uri!! == Settings.Secure.getUriFor("appgallery_service_homecountry")) {
            var homeCountry: String? = null
            try {
                // If context is null, the outer catch leaves homeCountry null, and null is saved.
                val contentResolver = context!!.contentResolver
                try {
                                      // A failed read stores an empty string instead.
                                      homeCountry = Settings.Secure.getString(contentResolver, "appgallery_service_homecountry")
                } catch (e: Exception) {
                    e.message
                    homeCountry = ""
                }
            } catch (e: Exception) {
            }
            HomeCountryStore.of(context).save(homeCountry)
        }
    }
}
