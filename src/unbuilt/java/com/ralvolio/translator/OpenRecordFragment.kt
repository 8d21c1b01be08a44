/*
 * Shows a list of records in a RecyclerView with an inline network-error block, and starts a
 * record load through SubscribeRecordsLoader. onCreateView builds the binding by hand, checking
 * each required child view and throwing NullPointerException that names the first one missing.
 * needsLoad gates the load: either onResume or onViewCreated may start it, and each clears the
 * flag first. onDestroyView drops the binding and sets needsLoad again, so a recreated view loads
 * again.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import kotlinx.coroutines.launch

class OpenRecordFragment : Fragment() {

    companion object {
        const val OPEN_RECORD_TAB = 0
    }

    /**
     * Null before onCreateView and after onDestroyView, so every use goes through a safe call.
     */
    var binding: ConstraintRecyclerBinding? = null
    /**
     * Set in onResume and cleared only in onDestroyView.
     */
    var resumed = false
    /**
     * True while a load is still owed; the callback that starts the load clears it first, so a
     * later callback sees false and skips.
     */
    var needsLoad = true

    /**
     * Built on first access by ViewInitLambda kind 0, which yields null if creating the adapter
     * throws; the list is then left without an adapter.
     */
    val adapter by lazy(ViewInitLambda(this, 0))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_open_record_layout, container, false)
        // id and netErrId always hold the ID being looked up, so each exception below names the
        // view that was missing.
        var id = R.id.include_net_err
        val netErrView = ViewBindings.findChildViewById<View>(view, id)
        if (netErrView != null) {
            var netErrId = R.id.ivNetErr
            // The image, info, retry and title views must all exist, though only the retry view
            // and the block's root go into NetErrorBinding.
            if (ViewBindings.findChildViewById<AppCompatImageView>(netErrView, netErrId) != null) {
                val netErrRoot = netErrView as ConstraintLayout
                netErrId = R.id.tvNetErrInfo
                if (ViewBindings.findChildViewById<AppCompatTextView>(netErrView, netErrId) != null) {
                    netErrId = R.id.tvNetErrRetry
                    val retryView = ViewBindings.findChildViewById<AppCompatTextView>(netErrView, netErrId)
                    if (retryView != null) {
                        netErrId = R.id.tvNetErrTitle
                        if (ViewBindings.findChildViewById<AppCompatTextView>(netErrView, netErrId) != null) {
                            val netError = NetErrorBinding(retryView, netErrRoot)
                            id = R.id.recyclerView
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (recyclerView != null) {
                                val root = view as ConstraintLayout
                                binding = ConstraintRecyclerBinding(root, netError, recyclerView)
                                return root
                            }
                            // Example: if only the RecyclerView is absent, id still holds
                            // R.id.recyclerView and the message names it.
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + netErrView.resources.getResourceName(netErrId))
        }
        // Reached only when the include_net_err block itself is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Clearing the binding and setting needsLoad again means a recreated view fetches records on
     * its next resume.
     */
    override fun onDestroyView() {
        binding = null
        needsLoad = true
        resumed = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (needsLoad) {
            needsLoad = false
            // Launched in lifecycleScope, so the load is cancelled when the fragment's lifecycle
            // is destroyed.
            lifecycleScope.launch {
                SubscribeRecordsLoader.loadVisibleRecord(this@OpenRecordFragment)
            }
        }
    }

    /**
     * Attaches the adapter and routes clicks on the retry text to DispatchClickListener with kind
     * 1.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (resumed && needsLoad) {
            needsLoad = false
            lifecycleScope.launch {
                SubscribeRecordsLoader.loadVisibleRecord(this@OpenRecordFragment)
            }
        }
        (binding?.recyclerView as RecyclerView?)?.adapter = adapter as OpenRecordAdapter?
        (binding?.contentView as NetErrorBinding?)?.textView?.setOnClickListener(DispatchClickListener(this, 1))
    }

    /**
     * Toggles only the RecyclerView between VISIBLE and GONE; does nothing while there is no
     * binding.
     */
    fun setListVisible(visible: Boolean) {
        (binding?.recyclerView as RecyclerView?)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
