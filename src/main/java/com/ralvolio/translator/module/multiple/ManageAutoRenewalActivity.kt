package com.ralvolio.translator.module.multiple

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.ActivityBase
import com.ralvolio.translator.AbstractContentBinding
import com.ralvolio.translator.AppContext
import com.ralvolio.translator.AutoRenewalDialog
import com.ralvolio.translator.ClickBinder
import com.ralvolio.translator.CoroutineCallbacks
import com.ralvolio.translator.CoroutineErrorHandler
import com.ralvolio.translator.CoroutineLauncher
import com.ralvolio.translator.InsetsPaddingListener
import com.ralvolio.translator.LoadingDialog
import com.ralvolio.translator.MainDispatchers
import com.ralvolio.translator.ManageAutoRenewalErrorHandler
import com.ralvolio.translator.ManageRenewalCloseListener
import com.ralvolio.translator.ManageRenewalDialogAction
import com.ralvolio.translator.NetworkMonitor
import com.ralvolio.translator.OnSuccessCallback
import com.ralvolio.translator.R
import com.ralvolio.translator.RequestCoroutine
import com.ralvolio.translator.ShowRenewalDialogClick
import com.ralvolio.translator.SubscriptionStatusQuery
import com.ralvolio.translator.ToastUtil

/**
 * 自动续费管理
 */
class ManageAutoRenewalActivity :
    ActivityBase<AbstractContentBinding>(R.layout.fragment_manage_auto_renewal) {

    //加载对话框
    val loadingDialog by lazy { LoadingDialog(this@ManageAutoRenewalActivity, false) }
    /**
     * The dialog is built only on first use; its disable-renewal action is wired once, at
     * creation.
     */
    val renewalRequest by lazy {
        val manageRenewalDialogAction =
            ManageRenewalDialogAction(this@ManageAutoRenewalActivity)
        AutoRenewalDialog().apply {
            disableAutoRenewalBlock = manageRenewalDialogAction
        }
    }


    override fun initView() {
        //相应内边距
        this@ManageAutoRenewalActivity.binding?.footerLayout?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(
                this,
                InsetsPaddingListener(this, 0)
            )
        }
        //关闭返回
        this.binding?.icon?.apply {
            ClickBinder.bindClick(this, ManageRenewalCloseListener(this@ManageAutoRenewalActivity))
        }
        //显示对话框
        this.binding?.titleView?.apply {
            // Tapping the title opens the renewal dialog.
            ClickBinder.bindClick(this, ShowRenewalDialogClick(this@ManageAutoRenewalActivity))
        }
        // Without a network the content and header are hidden and no status query runs, so the
        // loading dialog never appears.
        if (!NetworkMonitor.instance.isNetworkAvailable(AppContext.getContext())) {
            //无效网络
            ToastUtil.showToastResText(R.string.appNoValidNetwork)
            this@ManageAutoRenewalActivity.binding?.contentLayout?.visibility = View.GONE
            this@ManageAutoRenewalActivity.binding?.headerLayout?.visibility = View.GONE
        } else {
            //有效网络,显示加载对话框
            if (!loadingDialog.isShowing) loadingDialog.show()
            //查询用户续费状态
            val callbacks = CoroutineCallbacks<Any?>()
            // Request, success and error handlers share one callbacks object;
            // CoroutineErrorHandler wraps that same object.
            callbacks.request = SubscriptionStatusQuery(null)
            callbacks.onSuccess = OnSuccessCallback(this@ManageAutoRenewalActivity)
            callbacks.onError = ManageAutoRenewalErrorHandler(this@ManageAutoRenewalActivity)
            // lifecycleScope cancels the query when the activity is destroyed, so late results
            // cannot reach a finished screen.
            CoroutineLauncher.launch(
                lifecycleScope, CoroutineErrorHandler(callbacks), 0,
                RequestCoroutine(MainDispatchers.dispatcher, callbacks, null), 2
            )
        }
    }


}
