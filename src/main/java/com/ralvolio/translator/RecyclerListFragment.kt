/*
 * Shows subscription records in a list loaded by SubscribeRecordCoroutine. The first load runs
 * from onResume, or from onViewCreated if the fragment is already marked resumed. isFirstLoad
 * allows one launch until onDestroyView resets both flags, so a new view loads again. Clicking the
 * header's title text relaunches the load.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RecyclerListFragment : Fragment() {
    var binding: FragmentOpenRecordLayoutBinding? = null

    /**
     * Built on first access because requireContext throws before attachment. That failure gives
     * null, and lazy then keeps the null for good.
     */
    val adapter: SubscribeRecordAdapter? by lazy {
        try {
            SubscribeRecordAdapter(requireContext())
        } catch (e: Exception) {
            null
        }
    }
    var isViewResumed = false
    var isFirstLoad = true

    companion object {
        @JvmStatic
        fun setBindingViewVisible(fragment: RecyclerListFragment, visible: Boolean) {
            fragment.binding?.itemList?.visibility = if (visible) View.VISIBLE else View.GONE
            // Without records the error/retry header shows instead.
            fragment.binding?.header?.root?.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_open_record_layout, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping binding releases the destroyed view. After that, calls made through binding's
        // safe calls do nothing.
        binding = null
        isFirstLoad = true
        isViewResumed = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isViewResumed = true
        if (isFirstLoad) {
            isFirstLoad = false
            // lifecycleScope follows the fragment, not its view, so a load can still be running
            // after onDestroyView.
            lifecycleScope.launch { SubscribeRecordCoroutine(this@RecyclerListFragment).run() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isViewResumed && isFirstLoad) {
            isFirstLoad = false
            lifecycleScope.launch { SubscribeRecordCoroutine(this@RecyclerListFragment).run() }
        }
        binding?.itemList?.adapter = adapter
        binding?.header?.titleText?.let {
            // Retry loads the records again.
            ViewClickBinder.bind(it) { lifecycleScope.launch { SubscribeRecordCoroutine(this@RecyclerListFragment).run() } }
        }
    }
}
