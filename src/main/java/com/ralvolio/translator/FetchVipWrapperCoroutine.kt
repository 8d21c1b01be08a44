package com.ralvolio.translator

import com.ralvolio.translator.bean.DocTransQueryBean
import com.ralvolio.translator.bean.TranslatorVipWrapper
import com.ralvolio.translator.module.document.DocumentTransFragment
import kotlin.coroutines.cancellation.CancellationException

/**
 * 通过 API 查询 VIP 信息，请求失败时通知 [DocumentTransFragment]。
 */
class FetchVipWrapperCoroutine(val fragment: DocumentTransFragment, val requestKey: String){

    /**
     * 执行异步网络请求以获取VIP包装数据。
     * @return 查询结果，发生异常时返回null。
     */
    suspend fun fetchVipWrapper(): TranslatorVipWrapper<DocTransQueryBean>?{
        // Every Exception except coroutine cancellation ends here. It is reported as "net-err"
        // and turned into null, so callers must treat null as failure.
        return try {
            ApiServiceProvider.apiService.queryTranslation(requestKey)
        }catch (e: CancellationException){
            throw e
        }catch (e: Exception){
            // 通知请求失败
            fragment.reportFailure("net-err")
            null
        }
    }

}
