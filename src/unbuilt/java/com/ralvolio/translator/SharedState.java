/*
 * Two process-wide static fields with no locking: an initialized flag and one shared AssetLoader
 * instance.
 */
package com.ralvolio.translator;

public final class SharedState {
    public static boolean initialized;
    public static AssetLoader sharedInstance;
}
