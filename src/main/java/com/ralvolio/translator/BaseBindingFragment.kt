/*
 * Gives fragments a base that inflates the layout a subclass names, binds that view with data
 * binding, and then passes the view to the subclass. The lifecycle hooks are final, so subclasses
 * take part only through getLayoutId and onViewBound. binding is set just before onViewBound runs
 * and is set back to null in onDestroyView, so it is non-null only between those two points.
 */
package com.ralvolio.translator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseBindingFragment<VDB : ViewDataBinding> : Fragment() {
    open val simpleTag: String
        get() = javaClass.simpleName

    var attachedContext: Context? = null
        private set

    var binding: VDB? = null
        private set

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataBinding: VDB? = DataBindingUtil.bind(view)
        binding = dataBinding
        onViewBound(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun onViewBound(view: View)
}
