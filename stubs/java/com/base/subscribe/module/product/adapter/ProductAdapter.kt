// Stand-in for the maker's subscription library com.base.subscribe: a selectable product list. Style 0 shows
// plain items (ProductViewHolder), any other style items with the button tag (ProductTwoViewHolder); in grid
// mode items fill their cell. Taps select a product and are reported to the click and select callbacks.
package com.base.subscribe.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity

class ProductAdapter(
    products: List<*>,
    private val productItemStyle: Int,
    private val isGridMode: Boolean,
) : RecyclerView.Adapter<ProductAdapter.BaseProductViewHolder>() {

    private val products: MutableList<ProductEntity> = products.filterIsInstance<ProductEntity>().toMutableList()
    private var selectedProduct: ProductEntity? = null
    private var onClickProduct: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null
    private var onSelectProduct: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null
    private var resetAdapterCallback: (() -> Unit)? = null

    fun setMSelectProduct(product: ProductEntity?) {
        selectedProduct = product
        notifyDataSetChanged()
    }

    fun setOnClickProductCallback(callback: (ProductEntity, Int, BaseProductViewHolder) -> Unit) {
        onClickProduct = callback
    }

    fun setOnSelectProductCallback(callback: (ProductEntity, Int, BaseProductViewHolder) -> Unit) {
        onSelectProduct = callback
    }

    /** What the owner runs to rebuild the list after products left it. */
    fun setResetAdapterCallback(callback: () -> Unit) {
        resetAdapterCallback = callback
    }

    fun getResetAdapterCallback(): (() -> Unit)? = resetAdapterCallback

    /** Takes the product out of the list, then runs the callback. */
    fun removeData(product: ProductEntity, callback: () -> Unit) {
        val index = products.indexOf(product)
        if (index >= 0) {
            products.removeAt(index)
            if (selectedProduct == product) {
                selectedProduct = products.firstOrNull()
            }
            notifyItemRemoved(index)
        }
        callback()
    }

    override fun getItemCount(): Int = products.size

    override fun getItemViewType(position: Int): Int = if (productItemStyle == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sub_item_product, parent, false)
        if (isGridMode) {
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return if (viewType == 0) ProductViewHolder(view) else ProductTwoViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseProductViewHolder, position: Int) {
        val product = products[position]
        holder.bind(product)
        holder.itemView.isSelected = product == selectedProduct
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            val clicked = products[index]
            onClickProduct?.invoke(clicked, index, holder)
            if (clicked != selectedProduct) {
                selectedProduct = clicked
                notifyDataSetChanged()
                onSelectProduct?.invoke(clicked, index, holder)
            }
        }
    }

    abstract class BaseProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        protected val name: TextView = ViewCompat.requireViewById(itemView, R.id.sub_item_name)
        protected val price: TextView = ViewCompat.requireViewById(itemView, R.id.sub_item_price)

        open fun bind(product: ProductEntity) {
            name.text = product.sku.name
            PaySdkManager.getShowPrice(product.sku) { yuan ->
                val period = if (product.isSubProduct) "/" + product.renewalPeriod else ""
                price.text = itemView.context.getString(com.tools.pay.R.string.pay_str_sub_money_symbol) + yuan + period
            }
        }
    }

    class ProductViewHolder(itemView: View) : BaseProductViewHolder(itemView)

    class ProductTwoViewHolder(itemView: View) : BaseProductViewHolder(itemView) {
        private val tag: TextView = ViewCompat.requireViewById(itemView, R.id.sub_item_tag)

        override fun bind(product: ProductEntity) {
            super.bind(product)
            val btnTag = product.external?.btnTag
            tag.text = btnTag
            tag.visibility = if (btnTag.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
