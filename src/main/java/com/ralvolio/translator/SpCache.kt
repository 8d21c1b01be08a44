/*
 * Shares one lazily built store: instance is a Lazy, so callers read instance.value, and
 * synchronized creation yields one object.
 */
package com.ralvolio.translator

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

/**
 * 键值存储 SpCache，使用独立的 SharedPreferences 文件 "sp_cac"。
 */
class SpCache : KeyValueStore() {

    companion object {
        @JvmField
        val instance: Lazy<SpCache> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpCache() }
    }

    override fun getSpName(): String = "sp_cac"
}
