package com.ralvolio.translator

class PrefsHolderProvider : () -> PrefsHolder {
    override fun invoke(): PrefsHolder {
        // Each call builds a new PrefsHolder; nothing is cached.
        return PrefsHolder()
    }
}
