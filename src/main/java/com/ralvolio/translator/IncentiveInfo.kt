package com.ralvolio.translator

class IncentiveInfo : KeyValueStore() {
        override fun getSpName(): String = "incentive_info"

        var position = -1

        /** Ad-granted uses spent; -1 until read from prefs ("free_used_count" in this store). */
        var usedCount = -1


    companion object{
        /**
         * One shared instance, built on first access; `lazy` synchronizes that first access by
         * default.
         */
        val INSTANCE by lazy { IncentiveInfo() }
    }

}
