package com.ralvolio.translator

/**
 * 空单位回调，用于 () -> Unit 类型参数
 */
object UnitCallback : () -> Unit {
    /**
     * Shared no-op for () -> Unit parameters that need no action.
     */
    override fun invoke() {}
}
