/*
 * Shows auto-renewal details in a fragment and loads them once per view lifetime. onCreateView
 * inflates the layout and builds an AutoRenewalBinding from its required children, and it fails at
 * once if any child is missing. onViewCreated then attaches the cancel click handler. onResume
 * marks the fragment resumed and calls loadDataOnce, which starts the load in lifecycleScope only
 * while isPendingLoad is still true. onDestroyView drops the binding and resets both flags, so a
 * recreated view loads again.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import kotlinx.coroutines.launch

class AutoRenewalFragment : androidx.fragment.app.Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and cleared there so the destroyed
     * view hierarchy is no longer referenced.
     */
    var binding: AutoRenewalBinding? = null
    @JvmField
    var isResumed = false
    /**
     * Guards the load so that repeated onResume calls within one view lifetime start it only once.
     */
    var isPendingLoad = true
    var renewalState = -1

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun loadDataOnce() {
        // Both flags must hold: for example, a second onResume after returning from another screen
        // finds isPendingLoad false and does nothing.
        if (isResumed && isPendingLoad) {
            isPendingLoad = false
            val callback = RenewalInfoCallback(this)
            lifecycleScope.launch { ResultLoadCoroutine(callback).load(this) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_auto_renewal_layout, container, false)
        // Each view is looked up by hand; the pay-way text must exist but is not kept in the binding
        var id = R.id.llRenewalRoot
        val llRenewalRoot = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (llRenewalRoot != null) {
            id = R.id.tv_renewal_manager
            val tvRenewalManager = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (tvRenewalManager != null) {
                id = R.id.tv_renewal_pay_way
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                    id = R.id.tv_renewal_price
                    val tvRenewalPrice = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (tvRenewalPrice != null) {
                        id = R.id.tv_renewal_time
                        val tvRenewalTime = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (tvRenewalTime != null) {
                            val root = view as NestedScrollView
                            binding = AutoRenewalBinding(root, llRenewalRoot, tvRenewalManager, tvRenewalPrice, tvRenewalTime)
                            return root
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; id still holds the ID of the first view that was not
        // found, so the message names that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        binding = null
        isPendingLoad = true
        isResumed = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        loadDataOnce()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cancelView?.setOnClickListener(ClickRouter4(this, 2))
    }

}
