package com.ralvolio.translator

import androidx.lifecycle.viewModelScope

internal class MediaFoldersLoadedCallback(private val owner: ImageFolderLoader) : (List<MediaEntity>, List<MediaDirectory>) -> Unit {

    override fun invoke(media: List<MediaEntity>, repositories: List<MediaDirectory>) {
        CoroutineLauncher.launch(owner.viewModelScope, null, 0, ImageFolderLoadLambda(owner, media, repositories, null), 3)
    }

}
