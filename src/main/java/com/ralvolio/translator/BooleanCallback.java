/*
 * Callback interface that delivers one boolean result through onResult.
 */
package com.ralvolio.translator;

public interface BooleanCallback {

    void onResult(boolean z);

}
