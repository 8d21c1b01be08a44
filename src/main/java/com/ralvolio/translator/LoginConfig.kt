/*
 * Holds login page settings; the public constructor fills application id, version, channel and
 * login secret with fixed values, so callers pass only tk, the two URLs and the page style.
 */
package com.ralvolio.translator

/**
 * The primary constructor is private, so the fixed values cannot be supplied from outside through
 * it.
 */
data class LoginConfig private constructor(
    val applicationId: String,
    val versionCode: Int,
    val versionName: String,
    val channel: String,
    val tk: String,
    val privacyUrl: String,
    val agreementUrl: String,
    val loginSecret: String,
    val styleInfo: CustomLoginPageStyleInfo
) {
    constructor(
        tk: String,
        privacyUrl: String,
        agreementUrl: String,
        styleInfo: CustomLoginPageStyleInfo
    ) : this(
        "com.ralvolio.translator",
        10010,
        "1.1.0",
        "huawei",
        tk,
        privacyUrl,
        agreementUrl,
        "R+WFtkK1KqXUHTWlgqJJESFwbD0QWF+fJqRytIwhIrLzENKRZvL9npToQUmH07GK2UeAxCqDPttL5uLtIlyBYpGE+IUvLjCJ1E52GVHUZLm2Iu9Lha/KtBtG9BJl7DzHdjlx28n0v2wC39tcGzSDDJOlkUMOk9YPXzmkFmovczaKmDEpQdLFGSfrL18xjd2JejgvglLtd3HhLrRW+k6qbuV6BxMYC5S9VMCOmw8nrKMjJePCj3CwMe5axR+Tj97WN+Yp7CGPBJ7OQR0E/+mN06vJLaD9yoZ+LXFVfHj4Tef2HHY4fnkZUg==",
        styleInfo
    )
}
