/*
 * Tracks one picked image through recognition and translation: its load state, recognised and
 * translated text, a target path and a retry count.
 */
package com.ralvolio.translator.bean;

import com.media.picker.bean.ImageMedia;

public class ImageMediaResultBean {

    public ImageMedia mImageMedia;
    public LoadState mState = LoadState.NO_START_LOAD;
    //图片识别内容
    public String mImgContent;
    public String mTranContent;
    public String mTargetPath;
    public int mRetryCount = 0;
    public Boolean isLoadSuccess = true;

    public ImageMediaResultBean() {
        mImgContent = "";
        mTranContent = "";
    }

    /**
     * Returns everything but the image itself to its starting values.
     */
    public void reset() {
        mState = LoadState.NO_START_LOAD;
        mImgContent = "";
        mTranContent = "";
        mTargetPath = "";
        mRetryCount = 0;
        isLoadSuccess = true;
    }
}
