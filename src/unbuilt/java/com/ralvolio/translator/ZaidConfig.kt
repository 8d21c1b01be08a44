/*
 * Pairs a UaidConfig with a flag; both have defaults, so no arguments are needed.
 */
package com.ralvolio.translator

data class ZaidConfig(
    val uaidConfig: UaidConfig = UaidConfig(),
    val enableFeatureV2: Boolean = false
)
