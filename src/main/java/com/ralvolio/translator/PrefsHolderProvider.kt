package com.ralvolio.translator

class PrefsHolderProvider : () -> PrefsHolder {
    override fun invoke(): PrefsHolder {
        // Every call returns the one app-wide PrefsHolder store.
        return PrefsHolder
    }
}
