package com.ralvolio.translator

/**
 * Asked before an image is added to the picker's selection; true refuses it.
 */
interface ImageInterceptor {
    fun intercept(): Boolean
}
