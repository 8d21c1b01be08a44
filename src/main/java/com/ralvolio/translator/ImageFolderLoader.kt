package com.ralvolio.translator

import androidx.lifecycle.ViewModel
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The picker's images and folders, loaded once by ImageMediaLoader, and the folder now shown. The
 * picker grid follows stateFlow.
 */
class ImageFolderLoader : ViewModel() {
    val images = ArrayList<ImageMedia>()
    val folders = ArrayList<MediaFolder>()
    var currentFolder: MediaFolder? = null
    val stateFlow = MutableStateFlow<ImagePickerState?>(null)

    sealed class ImagePickerState {
        /**
         * medias are the images of folder, in the order the grid shows them.
         */
        class ImagePickerLoadedState(val folder: MediaFolder, val medias: List<ImageMedia>) : ImagePickerState()
    }
}
