/*
 * Timestamped action that carries a single product entity, stored exactly as passed in.
 */
package com.ralvolio.translator;

import com.base.subscribe.bean.ProductEntity;

public final class ProductItemState extends TimestampedAction {
    public final ProductEntity product;

    public ProductItemState(ProductEntity product) {
        this.product = product;
    }
}
