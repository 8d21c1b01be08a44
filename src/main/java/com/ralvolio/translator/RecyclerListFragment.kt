package com.ralvolio.translator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

class RecyclerListFragment : Fragment() {
    var binding: ListHeaderBinding? = null

    /**
     * The adapter is null if the fragment is not attached on first access. The lazy value is kept,
     * so it stays null afterwards.
     */
    private val adapter: SubscribeRecordAdapter? by lazy {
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
            fragment.binding?.recyclerView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ListHeaderBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        // Resetting these flags lets a recreated view load its data again.
        isFirstLoad = true
        isViewResumed = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isViewResumed = true
        // The load runs once per view, from whichever of onResume or onViewCreated sees both flags
        // set. The flag is cleared first so the other callback doesn't launch a second load.
        if (isFirstLoad) {
            isFirstLoad = false
            CoroutineBuilders.launch(lifecycleScope, null, 0, SubscribeRecordCoroutine(this, null), 3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isViewResumed && isFirstLoad) {
            isFirstLoad = false
            CoroutineBuilders.launch(lifecycleScope, null, 0, SubscribeRecordCoroutine(this, null), 3)
        }
        binding?.recyclerView?.adapter = adapter
        binding?.header?.titleText?.clickIt(HeaderTitleClickAction(this))
    }
}
