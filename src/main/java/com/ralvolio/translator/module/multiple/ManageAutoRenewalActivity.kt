/*
 * Shows the user's auto-renewal status and lets them open a dialog to turn it off. With no network
 * it shows a toast and hides the main content. Otherwise it shows a loading dialog and queries the
 * renewal state in a coroutine tied to the activity's lifecycle. The result then decides which
 * views are shown, and any exception goes to an error handler. The loading and renewal dialogs are
 * lazy, so each is built on first use and reused after that.
 */
package com.ralvolio.translator.module.multiple

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.AbstractContentBinding
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.AutoRenewalDialog
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.InsetsMarginListener
import com.ralvolio.translator.LoadingDialog
import com.ralvolio.translator.ManageAutoRenewalErrorHandler
import com.ralvolio.translator.ManageRenewalCloseListener
import com.ralvolio.translator.ManageRenewalDialogAction
import com.ralvolio.translator.NetworkMonitor
import com.ralvolio.translator.R
import com.ralvolio.translator.ShowRenewalDialogClick
import com.ralvolio.translator.SubscriptionStatusQuery
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.ViewClickBinder
import kotlinx.coroutines.launch

/**
 * 自动续费管理
 */
class ManageAutoRenewalActivity :
    BaseBindingActivity<AbstractContentBinding>(R.layout.activity_manage_auto_renewal) {

    //加载对话框
    val loadingDialog = lazy { LoadingDialog(this@ManageAutoRenewalActivity, false) }
    /**
     * The renewal dialog is built on first access, and its disable action holds this activity.
     */
    val renewalRequest = lazy {
        val manageRenewalDialogAction =
            ManageRenewalDialogAction(this@ManageAutoRenewalActivity)
        AutoRenewalDialog().apply {
            mDisableAutoRenewalBlock = manageRenewalDialogAction
        }
    }


    override fun initView() {
        //相应内边距
        this@ManageAutoRenewalActivity.binding?.guideNoneConstraint?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(
                this,
                InsetsMarginListener(this, 0)
            )
        }
        //关闭返回
        this.binding?.pageBg?.apply {
            ViewClickBinder.bind(this, ManageRenewalCloseListener(this@ManageAutoRenewalActivity))
        }
        //显示对话框
        this.binding?.redList?.apply {
            ViewClickBinder.bind(this, ShowRenewalDialogClick(this@ManageAutoRenewalActivity))
        }
        // The offline branch hides the main content and guideNone, and it shows no loading dialog.
        if (!NetworkMonitor.instance.isNetworkAvailable(AppContextHolder.context)) {
            //无效网络
            ToastUtil.showToastResText(R.string.appNoValidNetwork)
            this@ManageAutoRenewalActivity.binding?.guideContentMain?.visibility = View.GONE
            this@ManageAutoRenewalActivity.binding?.guideNone?.visibility = View.GONE
        } else {
            //有效网络,显示加载对话框
            if (!loadingDialog.value.isShowing) loadingDialog.value.show()
            //查询用户续费状态
            // lifecycleScope cancels the query when the activity is destroyed, so late results
            // cannot reach a finished screen.
            lifecycleScope.launch {
                try {
                    showRenewalState(SubscriptionStatusQuery().isRenewed())
                } catch (e: Exception) {
                    // The error handler takes over on failure, and it alone decides what becomes
                    // of the loading dialog and the views.
                    ManageAutoRenewalErrorHandler(this@ManageAutoRenewalActivity).invoke(e)
                }
            }
        }
    }

    /** Only a running auto-renewal shows its details and the cancel entry. */
    private fun showRenewalState(renewed: Boolean) {
        // The loading dialog closes once the result is in. Then true shows both the main content
        // and its constraint layout, and false hides both.
        if (loadingDialog.value.isShowing) loadingDialog.value.dismiss()
        binding?.guideContentMain?.visibility = if (renewed) View.VISIBLE else View.GONE
        binding?.guideNoneConstraint?.visibility = if (renewed) View.VISIBLE else View.GONE
    }
}
