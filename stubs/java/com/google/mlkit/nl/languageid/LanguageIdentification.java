// Stand-in for ML Kit's on-device language identification (com.google.mlkit:language-id is served by no
// registry here). Only the entry point the project calls.
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
