// Stand-in for the Youdao SDK's com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters (vendor AAR, served by no
// registry). Here it holds the options of one OCR lookup for the local OcrTranslate stand-in.
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.app.Language;

public final class OcrTranslateParameters {
    final int timeout;
    final Language from;
    final Language to;
    final boolean serverRender;

    private OcrTranslateParameters(Builder builder) {
        this.timeout = builder.timeout;
        this.from = builder.from;
        this.to = builder.to;
        this.serverRender = builder.serverRender;
    }

    public static final class Builder {
        private int timeout;
        private Language from = Language.AUTO;
        private Language to = Language.CHINESE;
        private boolean serverRender;

        /**
         * Milliseconds the cloud service would be given; the local lookup has nothing to wait for.
         */
        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder from(Language from) {
            this.from = from;
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        /**
         * Whether the result carries a rendered image (OCRTranslateResult.getRenderImage()).
         */
        public Builder serverRender(boolean serverRender) {
            this.serverRender = serverRender;
            return this;
        }

        public OcrTranslateParameters build() {
            return new OcrTranslateParameters(this);
        }
    }
}
