// Stand-in for com.callaren.phonelogin.PhoneLoginHelper of the maker's login library com.callaren.phonelogin.
// It keeps what the app hands to init() and a Retrofit for the phone-login backend. One-key (carrier) login
// can't be had here, so startOneKeyLogin opens the SMS login page (PlNoteLoginActivity); a code entered there
// logs in only through smsLoginSubmitter, the app's own request to its backend. Until that succeeds the user
// stays logged out; the account that a successful login answer names is kept for the subscription library's
// UserManager to take (takeSignedInAccount).
package com.callaren.phonelogin

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.google.gson.Gson
import com.ralvolio.translator.KeyParams
import com.ralvolio.translator.PhoneLoginParams
import com.ralvolio.translator.ProtocolParams
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicReference
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

object PhoneLoginHelper {
    /** Placeholder host of the phone-login backend, the one ApiBaseUrlProvider routes "oneKeyLogin" to. */
    private const val BASE_URL = "https://login.example/"

    /** What init() keeps of the app's PhoneLoginParams, under the names the library's login code reads. */
    class Params(
        /** The app package: the pkg of the login API. */
        val appId: String,
        /** The app token: the tk of the login API. */
        val appKey: String,
        /** The rest of PhoneLoginParams (version code, version name, channel, region) under the names the
         *  library's code reads them by; no caller shows which name held which. */
        val value: Int,
        val paramValue: String,
        val config: String,
        val d: String
    )

    @get:JvmName("applicationProp")
    lateinit var application: Application
        private set

    @get:JvmName("paramsProp")
    lateinit var params: Params
        private set

    @get:JvmName("isLogPrintProp")
    var isLogPrint: Boolean = false
        private set

    lateinit var mProtocolParams: ProtocolParams
        private set

    var mRetrofit: Retrofit? = null
        private set

    @get:JvmName("getPlCallback")
    var mPlCallback: LoginCallback? = null
        private set

    /** Style of the login warning dialog (PnLoginWarnDialog attributes); 0 keeps the layout's look. */
    var mLoginWarnDialogRes: Int = 0
        private set

    /** Style of the privacy confirm dialog (PnDialog attributes); 0 keeps the layout's look. */
    var mConfirmDialogStyleRes: Int = 0
        private set

    var smsPageStyleRes: Int = 0
        private set

    var oneKeyUiLayout: Int = 0
        private set

    /** Whether the Huawei sign-in button shows on the one-key page (first) and on the SMS page (second). */
    var bottomBtnShow: Pair<Boolean, Boolean> = Pair(false, false)
        private set

    var showPrivateDialogForHuawei: Boolean = false
        private set

    /**
     * The app's login against its backend with the phone number and SMS code entered on the SMS page (the
     * app's PhoneLoginHelper.submitVerifyCode). Unset, a submitted code logs nobody in.
     */
    var smsLoginSubmitter: (suspend (PlVerifyInputFrag, String, String) -> Unit)? = null

    /** The account of the last successful answer to a login request, until UserManager takes it. */
    private val signedInAccount = AtomicReference<OneKeyLoginResultBean.Account?>()

    /** Hands over the account of the last successful login answer once; null when none came since. */
    fun takeSignedInAccount(): OneKeyLoginResultBean.Account? = signedInAccount.getAndSet(null)

    fun getApplication(): Application? = if (::application.isInitialized) application else null

    fun getParams(): Params = params

    fun isLogPrint(): Boolean = isLogPrint

    /** The login secret of keyParams signs requests in the maker's client; the app's own client does that here. */
    fun init(app: Application, loginParams: PhoneLoginParams, isTest: Boolean, keyParams: KeyParams, protocolParams: ProtocolParams) {
        application = app
        params = Params(
            loginParams.pkg, loginParams.tk, loginParams.versionCode, loginParams.versionName,
            loginParams.phoneChannel, loginParams.ch
        )
        isLogPrint = isTest
        mProtocolParams = protocolParams
        mRetrofit = Retrofit.Builder().baseUrl(com.ralvolio.translator.BaseUrls.of(BASE_URL)).addConverterFactory(GsonConverterFactory).build()
    }

    fun setOneKeyUiLayout(layout: Int) {
        oneKeyUiLayout = layout
    }

    fun setSmsUiStyle(pageStyle: Int, loginWarnDialogStyle: Int, confirmDialogStyle: Int) {
        smsPageStyleRes = pageStyle
        mLoginWarnDialogRes = loginWarnDialogStyle
        mConfirmDialogStyleRes = confirmDialogStyle
    }

    fun setBottomBtnShow(show: Pair<Boolean, Boolean>) {
        bottomBtnShow = show
    }

    fun setBottomBtnShow(
        show: Pair<Boolean, Boolean>,
        second: Pair<Boolean, Boolean>?,
        third: Pair<Boolean, Boolean>?,
        fourth: Pair<Boolean, Boolean>
    ) {
        bottomBtnShow = show
    }

    fun setShowPrivateDialogForHuawei(show: Boolean) {
        showPrivateDialogForHuawei = show
    }

    fun setLoginCallBack(callback: LoginCallback) {
        mPlCallback = callback
    }

    /** No carrier answers here, so the SMS login page opens instead of the one-key page. */
    fun startOneKeyLogin(activity: FragmentActivity) {
        PlNoteLoginActivity.launchLoginActivity(activity)
    }

    /** Would fetch the carrier number ahead of the one-key page; there is no carrier here. */
    fun accelerateOneKeyLogin() {
    }

    /** Closes the SMS login page if it is open (there is never a one-key page). */
    fun closeLoginPage() {
        PlNoteLoginActivity.finishOpenPage()
    }

    internal fun openWebPage(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** JSON bodies and answers of the login API, read and written with Gson. */
    private object GsonConverterFactory : Converter.Factory() {
        private val gson = Gson()
        private val jsonType = "application/json; charset=UTF-8".toMediaType()

        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
            Converter<ResponseBody, Any?> { body ->
                body.use { gson.fromJson<Any?>(it.charStream(), type) }.also { answer ->
                    if (answer is OneKeyLoginResultBean && answer.message?.code == 200) answer.result?.let { signedInAccount.set(it) }
                }
            }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value -> gson.toJson(value, type).toRequestBody(jsonType) }
    }
}
