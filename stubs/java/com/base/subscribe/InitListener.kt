// Stand-in for the maker's subscription library com.base.subscribe: callbacks the app registers with
// SubInitManager.init.
package com.base.subscribe

import com.ralvolio.translator.IntHolder

interface InitListener {
    fun initAntiFraud()

    fun initOaId()

    fun onPromotionPlanLoaded(event: IntHolder)
}
