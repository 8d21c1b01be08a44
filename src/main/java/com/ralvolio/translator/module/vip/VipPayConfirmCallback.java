/*
 * Handles confirmation from the VIP agreement dialog. It requires a network, then marks leftImage
 * selected, asks the activity's ViewModel for a purchase whose SKU comes from menuImage, and
 * finally dismisses the dialog.
 */
package com.ralvolio.translator.module.vip;

import android.view.View;

import androidx.annotation.NonNull;

import com.ralvolio.translator.AppContextHolder;
import com.ralvolio.translator.NetworkMonitor;
import com.ralvolio.translator.ToastUtil;
import com.ralvolio.translator.VipAgreementDialog;
import com.ralvolio.translator.ViewPagerLayoutBinding;

/**
 * Callback of payment confirm button.
 */
public final class VipPayConfirmCallback implements VipAgreementDialog.AgreementCallback {
    @NonNull public final VipSingleItemActivity activity;
    @NonNull public final VipAgreementDialog dialog;

    /**
     * Construct callback with the activity and its agreement dialog.
     * @param host     activity related to the dialog
     * @param instance dialog dismissed after handling
     */
    public VipPayConfirmCallback(
            @NonNull final VipSingleItemActivity host,
            @NonNull final VipAgreementDialog instance
    ) {
        activity = host;
        dialog = instance;
    }

    @Override
    public final void onDismissed() {
        // A network connection is required.
        if (!NetworkMonitor.Companion.getInstance().isNetworkAvailable(AppContextHolder.getContext())) {
            // Without a network only the toast is shown and the dialog stays open, because the
            // return skips the dismiss below.
            ToastUtil.showToastResText(2131821227);
            return;
        }
        // Selecting leftImage here means the flag read further down is true whenever the binding
        // exists.
        final View choice1 = null == activity.getBinding() ? null : activity.getBinding().leftImage;
        if (null != choice1) {
            choice1.setSelected(true);
        }
        // Payment request to viewModel
        final VipSingleViewModel viewModel = activity.getViewModel();
        if (null != viewModel) {
            final ViewPagerLayoutBinding binding = activity.getBinding();
            final View option = null == binding ? null : binding.menuImage;
            // menuImage selected picks SKU 0; an unselected view or a null binding picks SKU 1.
            final int sku = (null != option && option.isSelected()) ? 0 : 1;
            final ViewPagerLayoutBinding choiceBinder = activity.getBinding();
            final View choice = null == choiceBinder ? null : choiceBinder.leftImage;
            // The second argument is the leftImage selection set above, so it is false only when
            // the binding is null.
            viewModel.dispatch(
                    new VipSingleAction.SkuPurchaseAction(sku, null != choice && choice.isSelected()));
        }
        // Dismiss this dialog
        dialog.dismiss();
    }
}
