/*
 * ViewModel that holds a list of ProductEntity items and publishes the chosen one.
 * proceedToPurchase picks a product from the list and emits it, wrapped in a ProductItemState,
 * through selectedProductFlow, which selectedProduct wraps for observers.
 * getDefaultSelectedProduct reads the same list and returns the first product flagged as default.
 */
package com.ralvolio.translator;

import androidx.lifecycle.ViewModel;

import com.base.subscribe.bean.ProductEntity;
import com.base.subscribe.bean.SkuExternal;

import java.util.ArrayList;

public final class ProductSelectionViewModel extends ViewModel {

   public final ArrayList products = new ArrayList();
   public final kotlinx.coroutines.flow.a selectedProductFlow = EventBusHelper.create(null);
   public final CameraStateFlow selectedProduct;

   public ProductSelectionViewModel() {
      this.selectedProduct = new CameraStateFlow<>(this.selectedProductFlow);
   }

   /**
    * With an empty list it emits ProductItemState(null). For example, defaults A with no external
    * SKU, B with interval 3 and C with interval 1 select C, and defaults that have no positive
    * interval select the first default.
    */
   public static final void proceedToPurchase(ProductSelectionViewModel viewModel) {
      ProductEntity selected;
      if (!viewModel.products.isEmpty()) {
         ArrayList products = viewModel.products;
         ArrayList<ProductEntity> defaults = new ArrayList<>();
         for (Object item : products) {
            if (((ProductEntity) item).isDefaultSelected) {
               defaults.add((ProductEntity) item);
            }
         }

         if (!defaults.isEmpty()) {
            selected = null;
            // the last default product whose external SKU has a positive interval wins
            for (ProductEntity entity : defaults) {
               SkuExternal external = entity.external;
               if (external != null && external.getInterval() > 0) {
                  selected = entity;
               }
            }

            if (selected == null) {
               selected = defaults.get(0);
            }
         } else {
            // no default yet: the first product becomes the default
            selected = (ProductEntity) products.get(0);
            // This sets the flag on the list entry itself, so a later getDefaultSelectedProduct
            // call returns this product.
            selected.isDefaultSelected = true;
         }
      } else {
         selected = null;
      }

      kotlinx.coroutines.flow.a flow = viewModel.selectedProductFlow;
      if (selected != null) {
         // Both branches emit, so each call publishes a new state even when nothing is selected.
         flow.b(new ProductItemState(selected));
      } else {
         flow.b(new ProductItemState(null));
      }
   }

   public final ProductEntity getDefaultSelectedProduct() {
      // Returns the first flagged product, which can differ from the one proceedToPurchase picks
      // when several products are flagged; it returns null when the list is empty or none is
      // flagged.
      for (ProductEntity entity : (ArrayList<ProductEntity>) this.products) {
         if (entity.isDefaultSelected) {
            return entity;
         }
      }

      return null;
   }
}
