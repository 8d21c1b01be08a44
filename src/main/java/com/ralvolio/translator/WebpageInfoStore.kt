package com.ralvolio.translator

/**
 * 网页信息存储类
 * 使用单例模式确保全局唯一实例
 */
class WebpageInfoStore private constructor() : KeyValueStore() {

    // 单例实现
    companion object {
        /**
         * Built on first access; the default lazy mode is synchronized, so only one instance is
         * created.
         */
        val instance: WebpageInfoStore by lazy { WebpageInfoStore() }
    }

    /**
     * 存储名称
     */
    override fun getSpName(): String {
        // Preference file name; changing it loses previously stored values.
        return "webpage_info"
    }

}
