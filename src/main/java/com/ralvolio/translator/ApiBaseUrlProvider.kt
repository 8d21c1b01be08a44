/*
 * Maps a tag carried by an outgoing request to a base URL for BaseUrlCallFactory, with two fixed
 * hosts.
 */
package com.ralvolio.translator

import android.text.TextUtils
import okhttp3.OkHttpClient
import okhttp3.Request

class ApiBaseUrlProvider(client: OkHttpClient): BaseUrlCallFactory(client){
    override fun resolveBaseUrl(newBaseUrTag: String, request: Request): String {
        return when{
            // Tags are matched exactly, and an unmatched tag returns an empty string.
            TextUtils.equals("xdplt",newBaseUrTag)->{
                BaseUrls.of("http://api.example/")
            }
            TextUtils.equals("oneKeyLogin",newBaseUrTag)->{
                BaseUrls.of("https://login.example/")
            }
            else -> ""
        }
    }

}
