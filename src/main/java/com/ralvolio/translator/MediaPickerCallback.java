/*
 * Receives each picked ImageMedia with an add-or-remove flag, and picker resets.
 */
package com.ralvolio.translator;

import com.media.picker.bean.ImageMedia;

public interface MediaPickerCallback {

    //添加或取消
    void onMediaPicked(ImageMedia imageMedia, boolean isAdd);

    void onPickerReset();
}
