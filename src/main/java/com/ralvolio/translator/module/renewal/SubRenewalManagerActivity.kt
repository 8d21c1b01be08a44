/*
 * Reuses the subscription template's renewal screen, supplying only its layout, and offers
 * Starter.start to open it from any Context.
 */
package com.ralvolio.translator.module.renewal

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.base.subscribe.template.SubDefaultRenewalManagerActivity
import com.ralvolio.translator.R

class SubRenewalManagerActivity: SubDefaultRenewalManagerActivity() {

    companion object{
        const val DEFAULT_STATE = 0
    }

    object Starter {
        fun start(context: Context) {
            val intent = Intent(context, SubRenewalManagerActivity::class.java)
            // Launches with a plain explicit intent and no options bundle.
            ContextCompat.startActivity(context, intent, null)
        }
    }

    override fun onBindingLayout() = R.layout.activity_sub_renewal_manager
}
