/*
 * Function that finishes the fragment's host activity when invoked.
 */
package com.ralvolio.translator

class FinishFragmentAction(@JvmField val fragment: SingleProductFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
