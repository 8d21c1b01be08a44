// Stand-in for the maker's subscription library com.base.subscribe: the product list of a paywall page.
// Subclasses create the item views; the base binds each product's price into the item's price view (the
// FontTextview the item layouts give the id id_7f0904a7), its title into the name view (id_7f0904a4) and its
// original price, struck through by the holder's setDeleteLineText, into id_7f0904ac where the item has them,
// marks the selected item and reports taps.
package com.base.subscribe.base.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity

abstract class SubBaseProductAdapter(val page: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val products: MutableList<ProductEntity> = mutableListOf()

    var selectedPosition: Int = RecyclerView.NO_POSITION
        private set

    /** Called when a tap selects another product. */
    var onProductSelected: ((ProductEntity, Int) -> Unit)? = null

    /** Shows the products; the first default-selected one (or the first one) becomes selected. */
    fun setProducts(list: List<ProductEntity>) {
        products.clear()
        products.addAll(list)
        selectedPosition = when {
            list.isEmpty() -> RecyclerView.NO_POSITION
            else -> list.indexOfFirst { it.isDefaultSelected }.coerceAtLeast(0)
        }
        notifyDataSetChanged()
    }

    fun getSelectedProduct(): ProductEntity? = products.getOrNull(selectedPosition)

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = products[position]
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener { select(holder.bindingAdapterPosition) }
        if (holder is BaseViewHolder) {
            holder.bind(product)
        }
    }

    private fun select(position: Int) {
        if (position == RecyclerView.NO_POSITION || position == selectedPosition) {
            return
        }
        val previous = selectedPosition
        selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous)
        }
        notifyItemChanged(position)
        onProductSelected?.invoke(products[position], position)
    }

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /** Property form of getTvProductPrice(), which some subclasses use. */
        val tvProductPrice: TextView?
            @JvmName("tvProductPriceProperty")
            get() = itemView.findViewById(R.id.id_7f0904a7)

        fun getTvProductPrice(): TextView? = tvProductPrice

        internal fun bind(product: ProductEntity) {
            val sku = product.sku
            val symbol = itemView.context.getString(com.tools.pay.R.string.pay_str_sub_money_symbol)
            itemView.findViewById<TextView>(R.id.id_7f0904a4)?.text = sku.title
            PaySdkManager.getShowPrice(sku) { price ->
                val period = if (product.isSubProduct) "/" + product.renewalPeriod else ""
                tvProductPrice?.text = symbol + price + period
            }
            // The holder strikes through what follows its "&" separator.
            PaySdkManager.getOriginalPrice(sku) { price ->
                itemView.findViewById<TextView>(R.id.id_7f0904ac)?.text = setDeleteLineText("&$symbol$price")
            }
            onProductBound(product)
        }

        /** Lets a subclass restyle the bound item, for example the price text. */
        open fun onProductBound(product: ProductEntity) {
        }

        open fun setDeleteLineText(text: String): CharSequence = text
    }
}
