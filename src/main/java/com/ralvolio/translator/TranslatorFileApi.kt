package com.ralvolio.translator

import com.ralvolio.translator.bean.DocTransBean
import com.ralvolio.translator.bean.DocTransQueryBean
import com.ralvolio.translator.bean.DocUploadFileInfo
import com.ralvolio.translator.bean.TranslatorVipWrapper
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 文件翻译api
 */
interface TranslatorFileApi {

    /**
     * 上传文件
     */
    @Multipart
    @POST("file_trans/upload")
    @Headers("MyNewBaseUrlName:xdplt")
    suspend fun uploadFile(@Part file: MultipartBody.Part): TranslatorVipWrapper<DocUploadFileInfo>

    /**
     * 翻译
     */
    @FormUrlEncoded
    @POST("file_trans/translate")
    @Headers("MyNewBaseUrlName:xdplt")
    suspend fun translateDoc(@FieldMap params: Map<String, String>): TranslatorVipWrapper<DocTransBean>

    /**
     * 查询翻译结果
     */
    @GET("file_trans/query")
    @Headers("MyNewBaseUrlName:xdplt")
    suspend fun queryTranslation(@Query("flowNumber") flowNumber: String): TranslatorVipWrapper<DocTransQueryBean>
}
