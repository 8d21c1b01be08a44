// Stand-in for the Youdao SDK's com.youdao.sdk.ydtranslate.TranslateErrorCode (vendor AAR, served by no registry).
// Here it names the failures that the local OCR stand-in (OcrTranslate) can report.
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    /** The input was not Base64 or did not decode to an image. */
    IMAGE_DECODE_FAILED("the input is not a decodable image");

    private final String message;

    TranslateErrorCode(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
