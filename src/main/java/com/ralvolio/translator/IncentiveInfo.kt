package com.ralvolio.translator

class IncentiveInfo : KeyValueStore() {
        override fun getTypeKey(): String = "incentive_info"

        var position = -1


    companion object{
        /**
         * One shared instance, built on first access; `lazy` synchronizes that first access by
         * default.
         */
        val INSTANCE by lazy { IncentiveInfo() }
    }

}
