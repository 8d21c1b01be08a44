// Stand-in for the Youdao SDK's com.youdao.sdk.ydonlinetranslate.OcrTranslateListener (vendor AAR, served by no
// registry): the callback of OcrTranslate.lookup, implemented by the app.
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.ydtranslate.TranslateErrorCode;

public interface OcrTranslateListener {
    /**
     * The lookup failed; requestId is the tag given to lookup.
     */
    void onError(TranslateErrorCode errorCode, String requestId);

    /**
     * The lookup's result; input is the Base64 image given to lookup and requestId its tag.
     */
    void onResult(OCRTranslateResult result, String input, String requestId);
}
