/*
 * Passes the loaded media and folder lists to ImageFolderLoadLambda inside a coroutine on the
 * owner's viewModelScope, so the work is cancelled when that ViewModel is cleared.
 */
package com.ralvolio.translator

import androidx.lifecycle.viewModelScope
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import kotlinx.coroutines.launch

internal class MediaFoldersLoadedCallback(private val owner: ImageFolderLoader) : (List<ImageMedia>, List<MediaFolder>) -> Unit {

    override fun invoke(media: List<ImageMedia>, repositories: List<MediaFolder>) {
        owner.viewModelScope.launch { ImageFolderLoadLambda(owner, media, repositories)() }
    }

}
