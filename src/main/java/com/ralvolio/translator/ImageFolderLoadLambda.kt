/*
 * Replaces the loader's image and folder lists with the newly loaded ones, then publishes a loaded
 * state that holds the first folder and the image list.
 */
package com.ralvolio.translator

import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder

class ImageFolderLoadLambda(val owner: ImageFolderLoader, val images: List<ImageMedia>, val folders: List<MediaFolder>) {

    suspend operator fun invoke() {
            owner.images.clear()
            owner.images.addAll(images)
            owner.folders.clear()
            owner.folders.addAll(folders)
            // At least one folder is required, because get(0) on an empty list throws
            // IndexOutOfBoundsException.
            owner.stateFlow.value = (
                ImageFolderLoader.ImagePickerState.ImagePickerLoadedState(
                    owner.folders.get(0),
                    owner.images
                )
            )
    }
}
