/*
 * Turns each product-screen action into fragment updates: a product list rebuilds the
 * RecyclerView, a single product goes to applyProduct, and a loading flag is applied no sooner
 * than one second after loadStartTime. Actions of any other type fall through the when with no
 * effect. List handling calls clearList first, then sets layout manager, spacing decoration and
 * adapter in that order.
 */
package com.ralvolio.translator

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.module.product.adapter.ProductAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/** 状态流发射器：处理 MVI action */
class ProductStateEmitter(private val fragment: MultProductFragment) :
    FlowCollector<TimestampedAction> {
    override suspend fun emit(value: TimestampedAction) {
        when (value) {
            is ProductListState -> {
                // 产品列表初始化
                fragment.isLoading = false
                with(fragment) {
                    val products = value.products
                    clearList()
                    // An empty list hides the empty, error and loading views alike and attaches no
                    // new adapter.
                    if (products.isEmpty()) {
                        binding.run {
                            emptyView.visibility = View.GONE
                            errorView.visibility = View.GONE
                            loadingView.visibility = View.GONE
                        }
                    } else {
                        val rc = binding.recyclerView
                        // The decoration chosen next depends on this manager: a GridLayoutManager
                        // gets a 6 dp item size via GridDividerItemDecoration, any other gets zero
                        // size with 6 dp spacing via ListDividerDecoration, both transparent.
                        rc.layoutManager = fragment.createLayoutManager(products)
                        // 通用分隔线
                        val onePx: RecyclerView.ItemDecoration = if (rc.layoutManager is GridLayoutManager) {
                            ThemeBackground(rc.context, 1).apply {
                                sizePx = AppUtils2.dpToPx(6)
                                setBackgroundColor(com.base.subscribe.R.color.transparent)
                            }.let { GridDividerItemDecoration(it) }
                        } else {
                            ThemeBackground(rc.context, 0).apply {
                                sizePx = 0
                                spacingPx = AppUtils2.dpToPx(6)
                                setBackgroundColor(com.base.subscribe.R.color.transparent)
                            }.let { ListDividerDecoration(it) }
                        }
                        rc.addItemDecoration(onePx)
                        // The adapter is preselected with the view model's current product, stored
                        // on the fragment and given its click, select and reset callbacks before
                        // being attached to the RecyclerView.
                        val adapter = ProductAdapter(
                            products,
                            productItemStyle,
                            isGridMode
                        ).apply {
                            setMSelectProduct(viewModel.selectedProduct())
                        }
                        fragment.adapter = adapter
                        adapter.setOnClickProductCallback(ProductItemClickListener(fragment))
                        adapter.setOnSelectProductCallback(ProductSelectedLambda(fragment))
                        adapter.setResetAdapterCallback(SetAdapterAction(fragment, products))
                        rc.adapter = adapter
                    }
                }
            }

            is ProductItemState -> {
                fragment.applyProduct(value.product)
            }

            is BooleanState -> {
                // 距开始加载不足 1 秒时，延迟到满 1 秒再更新加载状态
                val dt = System.currentTimeMillis() - fragment.loadStartTime
                val delta = 1000L - dt
                // Example: loading started 400 ms ago gives dt 400 and delta 600, so the update
                // goes to DelayedPlayLambda with 600; at exactly 1000 ms dt is not above 1000, so
                // it is deferred with delta 0.
                if (dt > 1000L) {
                    fragment.clearList()
                    fragment.isLoading = value.isLoading
                } else {
                    // Each deferred update gets a new CoroutineJob combined with
                    // DispatcherHolder.dispatcher and runs in ScopeProvider.scope.
                    val context: CoroutineContext = CoroutineJob(null, 0)
                    CoroutineLauncher.launch(
                        ScopeProvider.scope,
                        context + DispatcherHolder.dispatcher,
                        0,
                        DelayedPlayLambda(delta, null, fragment, value),
                        2
                    )
                }
            }
        }
    }
}
