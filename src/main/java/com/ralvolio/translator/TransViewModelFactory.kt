/*
 * Supplies a new VipCommentAdapter each time it is invoked.
 */
package com.ralvolio.translator

internal object TransViewModelFactory : () -> VipCommentAdapter {
    override fun invoke(): VipCommentAdapter {
        return VipCommentAdapter()
    }
}
