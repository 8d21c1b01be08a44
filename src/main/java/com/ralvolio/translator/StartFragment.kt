/*
 * Fragment that inflates a data-bound layout, attaches ClickDispatcher7 to clickView, and on its
 * first resume launches SubscribeInfoUpdater.update in its lifecycle scope. onDestroyView drops
 * the binding and resets firstResume, so each newly created view runs the update once more.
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

class StartFragment : Fragment() {
    var firstResume:Boolean = true
    var binding: FragmentAutoRenewalLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentAutoRenewalLayoutBinding>(
            inflater,
            2131493005,
            container,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        this.binding = binding
        return binding!!.root
    }


    override fun onResume() {
        super.onResume()
        // 视图创建后只在第一次 onResume 时启动
        if (firstResume){
            firstResume = false
            // Runs once per view lifetime; a later resume of the same view, such as coming back
            // from another screen, skips it.
            lifecycleScope.launch { SubscribeInfoUpdater(this@StartFragment).update() }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.clickView?.setOnClickListener(ClickDispatcher7(this, 5))
    }

    override fun onDestroyView() {
        binding = null
        this.firstResume = true
        super.onDestroyView()
    }

    companion object {
        const val NONE = 0
    }
}
