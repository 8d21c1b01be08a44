/*
 * Handles a folder picked from the folder list by recording it as current on the picker fragment's
 * view model and publishing a loaded state that holds that folder's media.
 */
package com.media.picker.ui

import android.text.TextUtils
import com.media.picker.R
import com.media.picker.bean.MediaFolder
import com.ralvolio.translator.ImageFolderLoader

/**
 * folder select handler
 */
class FolderSelectHandler(val activity: MediaPickerActivity) : (MediaFolder) -> Unit {

  override fun invoke(folder: MediaFolder) {
    activity.pickerFragment?.apply {
      val context = context ?: return
      val loader = viewModel
      val loadedFolder = loader.currentFolder
      if (loadedFolder == folder) {
        return
      }
      loader.currentFolder = folder
      // The all-pictures entry, matched by its localized name, reuses the whole images list; any
      // other folder keeps only media whose bucket name equals the folder name.
      val list = if (TextUtils.equals(folder.name, context.resources.getString(R.string.mp_string_all_picture))) {
        loader.images
      } else {
        loader.images.filter { media -> media.bucketName == folder.name }.toMutableList()
      }
      loader.stateFlow.value = ImageFolderLoader.ImagePickerState.ImagePickerLoadedState(folder, list)
    }
  }
}
