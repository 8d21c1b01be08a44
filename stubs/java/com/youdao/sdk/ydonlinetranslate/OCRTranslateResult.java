// Stand-in for the Youdao SDK's com.youdao.sdk.ydonlinetranslate.OCRTranslateResult (vendor AAR, served by no
// registry). Here it is what the local OcrTranslate stand-in measured on the image: one Region per horizontal band
// and, when asked for, the image with those bands marked.
package com.youdao.sdk.ydonlinetranslate;

import java.util.List;

public final class OCRTranslateResult {
    private final List<Region> regions;
    private final String renderImage;

    OCRTranslateResult(List<Region> regions, String renderImage) {
        this.regions = regions;
        this.renderImage = renderImage;
    }

    /**
     * The bands of the image from top to bottom.
     */
    public List<Region> getRegions() {
        return regions;
    }

    /**
     * The input image with the bands marked, as Base64 JPEG; null unless serverRender was set.
     */
    public String getRenderImage() {
        return renderImage;
    }

    /**
     * One band of rows: context says where it lies, tranContent what colour it has.
     */
    public static final class Region {
        private final String context;
        private final String tranContent;

        Region(String context, String tranContent) {
            this.context = context;
            this.tranContent = tranContent;
        }

        public String getContext() {
            return context;
        }

        public String getTranContent() {
            return tranContent;
        }
    }
}
