package com.ralvolio.translator

import android.app.Activity
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * context is cast to InstanceProvider in get() and to Activity in the token callbacks, so the
 * wrong type throws ClassCastException there.
 */
class LoginTokenHandler(
    val context: Any
) : ValueProvider, TokenResultListener {

    // Builds the scheduling configuration for every priority.
    override fun get(): Any {
        // A null clock is only rejected after all configs are built.
        val clock = (context as InstanceProvider).get() as Clock?
        val configs = HashMap<Priority, SchedulerConfig.ConfigValue>()
        val defaultBuilder = ConfigValueImpl.Builder()
        val defaultFlags = Collections.emptySet<SchedulerConfig.Flag>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        defaultBuilder.flags = defaultFlags
        defaultBuilder.delta = 30000L
        defaultBuilder.maxAllowedDelay = 86400000L
        configs[Priority.DEFAULT] = defaultBuilder.build()
        val highestBuilder = ConfigValueImpl.Builder()
        val highestFlags = Collections.emptySet<SchedulerConfig.Flag>()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        highestBuilder.flags = highestFlags
        // HIGHEST uses a delta 30 times smaller than DEFAULT; every priority shares the same
        // maxAllowedDelay.
        highestBuilder.delta = 1000L
        highestBuilder.maxAllowedDelay = 86400000L
        configs[Priority.HIGHEST] = highestBuilder.build()
        val veryLowBuilder = ConfigValueImpl.Builder()
        val emptyFlags = Collections.emptySet<SchedulerConfig.Flag>()
        if (emptyFlags == null) {
            throw NullPointerException("Null flags")
        }
        veryLowBuilder.flags = emptyFlags
        veryLowBuilder.delta = 86400000L
        veryLowBuilder.maxAllowedDelay = 86400000L
        val veryLowFlags = Collections.unmodifiableSet(
            HashSet(Arrays.asList(SchedulerConfig.Flag.NETWORK_UNMETERED, SchedulerConfig.Flag.DEVICE_IDLE))
        )
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        // This replaces the empty set assigned above, so VERY_LOW needs both NETWORK_UNMETERED and
        // DEVICE_IDLE.
        veryLowBuilder.flags = veryLowFlags
        configs[Priority.VERY_LOW] = veryLowBuilder.build()
        if (clock == null) {
            throw NullPointerException("missing required property: clock")
        }
        // Every Priority value needs an entry. Adding a Priority without a builder here makes
        // get() throw.
        if (configs.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return SchedulerConfigImpl(clock, configs)
    }

    override fun onTokenSuccess(result: String) {
        try {
            val tokenRet = TokenRet.fromJson(result)
            Logger3.d("PhoneLoginHelper", "tokenRet " + tokenRet.msg + " " + tokenRet.code)
            // Setting tokenCallback here sends later failures to reportFailure instead of
            // onFailure.
            if ("600001" == tokenRet.code) {
                //拉起授权页成功
                PhoneLoginHelper.mPlCallback?.onAuthorized()
                Logger3.log(String.format("唤起授权页成功：%s", result))
                PhoneLoginConfig.tokenCallback = true
            }
            if ("600000" == tokenRet.code) {
                //获取token成功
                Logger3.log("获取token成功")

                // The token is stored in mobileNumber and sent as the access token.
                PhoneLoginConfig.mobileNumber = tokenRet.token
                val oneKeyLoginBean = OneKeyLoginRequestBean()
                oneKeyLoginBean.accessToken = PhoneLoginConfig.mobileNumber
                val api = PhoneLoginHelper.mRetrofit?.create(OneKeyLoginApi::class.java)
                // Without a Retrofit instance no request is sent, but the listener below is still
                // cleared.
                if (api != null) {
                    val activity = context as Activity
                    val scope = CoroutineScopes.create()
                    val dispatcher = MainDispatchers.dispatcher
                    val request = RequestBuilder()
                    request.call = OneKeyLoginCall(api, oneKeyLoginBean, null)
                    request.onSuccess = OneKeyLoginSuccessAction(activity)
                    request.onError = LoginErrorAction(activity, 1)
                    CoroutineBuilders.launch(
                        scope,
                        RequestExceptionHandler(request, 1),
                        0,
                        RequestLaunchBlock(dispatcher, request, null),
                        2
                    )
                }
                PhoneLoginConfig.authHelper?.setAuthListener(null)
            }
        } catch (e: Exception) {
            Logger3.e("PhoneLoginHelper", "onTokenSuccess catch Exception " + e.message)
            e.printStackTrace()
            // Any parse or launch error falls back to the note login page.
            PlNoteLoginActivity.launchLoginActivity(context as Activity)
        }
    }

    override fun onTokenFailed(result: String) {
        Logger3.e("PhoneLoginHelper", "onTokenFailed\uFF1A" + result)

        //隐藏loading
        PhoneLoginConfig.authHelper?.hideLoginLoading()
        try {
            val tokenRet = TokenRet.fromJson(result)
            // Code 700000 is reported as a cancel and opens no fallback page. A null result or
            // code is reported as "-2".
            if ("700000" != tokenRet?.code) {
                if (PhoneLoginConfig.tokenCallback) {
                    PhoneLoginHelper.mPlCallback?.reportFailure(
                        "one_key_login",
                        tokenRet?.code ?: "-2",
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                } else {
                    PhoneLoginHelper.mPlCallback?.onFailure(tokenRet?.code ?: "-2", tokenRet?.msg ?: "")
                }
                PlNoteLoginActivity.launchLoginActivity(context as Activity)
            } else {
                PhoneLoginHelper.mPlCallback?.onCancel("one_key_login")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger3.e("PhoneLoginHelper", "onTokenFailed catch Exception：" + e.message)
            PlNoteLoginActivity.launchLoginActivity(context as Activity)
        }
        //重置tokenCallback
       PhoneLoginConfig.tokenCallback = false
       PhoneLoginConfig.authHelper?.quitLoginPage()
       PhoneLoginConfig.authHelper?.setAuthListener(null)
    }
}
