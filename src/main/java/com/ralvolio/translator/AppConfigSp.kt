/*
 * One shared store of app configuration, saved under the name AppConfigSp; the private constructor
 * leaves instanceLazy as the only way to reach it.
 */
package com.ralvolio.translator

class AppConfigSp private constructor() : KeyValueStore() {

    object AppConfigSpHolder {
        // by lazy 默认是懒加载是线程安全的，只不过默认线程安全模式是 LazyThreadSafetyMode.SYNCHRONIZED
        fun getInstance(): AppConfigSp {
            return instanceLazy.value
        }
    }

    override fun getSpName(): String {
        return "AppConfigSp"
    }

    fun getCurrentVersionTag(): String {
        // Gives "-1" while no tag has been saved.
        return getString("key_app_current_version_tag", "-1")
    }

    companion object {
        val instanceLazy: Lazy<AppConfigSp> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppConfigSp()
        }
    }
}
