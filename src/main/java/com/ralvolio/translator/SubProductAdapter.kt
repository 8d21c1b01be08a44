/*
 * Product list adapter for subscription page "page1". The first row uses one layout and
 * TypeOneViewHolder, and every later row uses a second layout and TypeTwoViewHolder.
 * onCreateViewHolder inflates the layout and checks that the required child views exist before
 * building a holder, throwing if one is missing. Each holder's onProductBound reads the price text
 * already in tvProductPrice and, when it starts with a prefix string resource, enlarges the amount
 * with a size span. Both holders pass text to SubSpannableUtil.addDeleteLine with "&".
 */
package com.ralvolio.translator

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.SubSpannableUtil
import com.base.subscribe.widget.FontTextview

internal class SubProductAdapter : SubBaseProductAdapter("page1") {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 comes only from index 0, as set in getItemViewType.
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                2131493075,
                parent,
                false
            )
            // Every required child view must be present before binding
            val missingId = when {
                ViewBindings.findChildViewById<View>(view, com.google.android.material.R.id.guideline) == null ->
                    com.google.android.material.R.id.guideline
                ViewBindings.findChildViewById<TextView>(view, 2131297437) == null -> 2131297437
                ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297442) == null -> 2131297442
                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131297444) == null -> 2131297444
                ViewBindings.findChildViewById<FontTextview>(view, 2131297447) == null -> 2131297447
                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131297452) == null -> 2131297452
                else -> {
                    val root = view as ConstraintLayout
                    return TypeOneViewHolder(root)
                }
            }
            // Reached only when a check matched; the message names the first missing view in check
            // order.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Any other view type gets the second layout, which is checked for four of the same
        // children but not for the guideline or 2131297437.
        val view = LayoutInflater.from(parent.context).inflate(
            2131493076,
            parent,
            false
        )
        val missingId = when {
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297442) == null -> 2131297442
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131297444) == null -> 2131297444
            ViewBindings.findChildViewById<FontTextview>(view, 2131297447) == null -> 2131297447
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131297452) == null -> 2131297452
            else -> {
                val root = view as ConstraintLayout
                ConstraintRootBinding(root)
                return TypeTwoViewHolder(root)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemViewType(index: Int): Int {
        // Only the first position is type 0, so a three-item list gives types 0, 1, 1 and an empty
        // list creates no holders.
        return if (index == 0) 0 else 1
    }

    class TypeOneViewHolder(itemView: ConstraintLayout) : BaseViewHolder(itemView) {

        /**
         * The price is restyled only when it starts with the prefix; otherwise the bound text is
         * left as it is.
         */
        override fun onProductBound(product: ProductEntity) {
            // A null tvProductPrice yields the text "null", which is then checked against the
            // prefix like any other text.
            val price = tvProductPrice?.text.toString()
            val prefix = itemView.context.getString(2131820899)
            val pos = price.indexOf(prefix, 0)
            // Only a match at index 0 counts, so a prefix found later in the text leaves it
            // unchanged.
            if (pos == 0) {
                val start = prefix.length
                // The slash ends the amount: with a one-character prefix P and "P9.99/month",
                // start is 1 and end is 5, so the span covers "9.99".
                val end = price.indexOf("/", 0)
                // The true flag makes the size 31 density-independent pixels rather than raw
                // pixels.
                val span1 = AbsoluteSizeSpan(31, true)
                val result = if (end > -1) {
                    SpannableString(price).apply {
                        setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    // Without a slash, the prefix is set to 16dp and everything after it to the
                    // end of the text gets the 31dp span.
                    val span2 = AbsoluteSizeSpan(16, true)
                    SpannableString(price).apply {
                        setSpan(span2, pos, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(span1, start, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                tvProductPrice?.text = result
            }
        }

        /**
         * Wraps the text through SubSpannableUtil.addDeleteLine with "&" as the second argument.
         */
        override fun setDeleteLineText(text: String): CharSequence {
            return SubSpannableUtil.addDeleteLine(text, "&")
        }
    }

    class TypeTwoViewHolder(itemView: ConstraintLayout) : BaseViewHolder(itemView) {

        /**
         * Same steps as TypeOneViewHolder, but the amount span is 25dp instead of 31dp, so later
         * rows show a smaller price.
         */
        override fun onProductBound(product: ProductEntity) {
            val price = tvProductPrice?.text.toString()
            val prefix = itemView.context.getString(2131820899)
            val pos = price.indexOf(prefix, 0)
            if (pos == 0) {
                val start = prefix.length
                val end = price.indexOf("/", 0)
                val span1 = AbsoluteSizeSpan(25, true)
                val result = if (end > -1) {
                    SpannableString(price).apply {
                        setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    val span2 = AbsoluteSizeSpan(16, true)
                    SpannableString(price).apply {
                        setSpan(span2, pos, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(span1, start, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                tvProductPrice?.text = result
            }
        }

        override fun setDeleteLineText(text: String): CharSequence {
            return SubSpannableUtil.addDeleteLine(text, "&")
        }
    }
}
