package com.ralvolio.translator

/**
 * 网页信息存储类
 * 使用单例模式确保全局唯一实例
 */
class WebpageInfoStore private constructor() : KeyValueStore() {
    
    // 单例实现
    companion object {
        /**
         * Built on the first getInstance call; the default lazy mode is synchronized, so only one
         * instance is created.
         */
        private val lazyInstance = lazy { WebpageInfoStore() }
    }
    
    object WebpageInfoHolder {
        @JvmStatic
        fun getInstance(): WebpageInfoStore = lazyInstance.value
    }
    
    /**
     * 存储名称
     */
    override fun prefName(): String {
        // Preference file name; changing it loses previously stored values.
        return "webpage_info"
    }

}
