/*
 * Queries the media store using the uri, projection and sort order held by an ImageMediaLoader,
 * then groups the returned images into folders. Both lists go to the loader's result callback on
 * the main thread. load() is a suspend function: it reads the cursor on Dispatchers.IO, builds
 * folders on IO and switches to Main only to deliver the result. An empty result gets a single
 * zero-count all-pictures folder instead of a grouped list.
 */
package com.ralvolio.translator

import android.database.Cursor
import android.text.TextUtils
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaFolderLoader(private val loader: ImageMediaLoader) {
    suspend fun load() {
        val mediaList = withContext(Dispatchers.IO) {
            val cursor1: Cursor? = loader.context.contentResolver.query(
                loader.uri, loader.projection, null,
                null, loader.sortOrder
            )
            // use closes the cursor even if readImages throws; a null cursor leaves mediaList
            // null.
            cursor1?.use { loader.readImages(it) }
        }
        val folders: List<MediaFolder>
        // For an empty list this placeholder is what the callback receives, so the folder list
        // never arrives empty.
        if (mediaList == null || mediaList.isEmpty()) {
            val folder = MediaFolder()
            val mFolderName = loader.context.resources.getString(R.string.mp_string_all_picture)
            folder.name = mFolderName
            folder.count = 0
            folders = mutableListOf(folder)
        } else {
            folders = withContext(Dispatchers.IO) { buildFolders(mediaList) }
        }
        withContext(Dispatchers.Main) {
            // With no cursor the callback is not invoked at all, so nothing reaches the caller in
            // that case.
            if (mediaList != null) {
                loader.resultCallback?.invoke(mediaList, folders)
            }
        }
    }

    // The fixed system folders come first; folders left without media are dropped at the end.
    private fun buildFolders(mediaList: List<ImageMedia>): List<MediaFolder> {
        val folderList = mutableListOf<MediaFolder>()
        val allMediaFolder = MediaFolder()
        allMediaFolder.name =
            loader.context.resources.getString(R.string.mp_string_all_picture)
        // The all-pictures folder counts every image and takes the first one's path as cover, so
        // the cover follows the query's sortOrder.
        allMediaFolder.count = mediaList.size
        if (mediaList.isNotEmpty())
            allMediaFolder.cover = mediaList[0].path
        folderList.add(allMediaFolder)
        val cameraFolder = MediaFolder()
        cameraFolder.name = "Camera"
        cameraFolder.count = 0
        folderList.add(cameraFolder)
        val screenshotsFolder = MediaFolder()
        screenshotsFolder.name = "Screenshots"
        screenshotsFolder.count = 0
        folderList.add(screenshotsFolder)
        val picturesFolder = MediaFolder()
        picturesFolder.name = "Pictures"
        picturesFolder.count = 0
        folderList.add(picturesFolder)
        // Each image joins the first folder whose name equals its bucketName. For example, Camera,
        // Camera, Downloads gives All 3, Camera 2, Downloads 1.
        for (image in mediaList) {
            var folderExist = false
            for (folder in folderList) {
                if (folder.name == image.bucketName) {
                    if (TextUtils.equals(folder.name, "Camera") ||
                        TextUtils.equals(folder.name, "Screenshots") ||
                        TextUtils.equals(folder.name, "Pictures")
                    ) {
                        // The fixed folders start with count 0 and no cover, so the first matching
                        // image becomes their cover; folders created below take their cover when
                        // they are added.
                        if (folder.count == 0) {
                            folder.cover = image.path
                        }
                    }
                    ++folder.count
                    folderExist = true
                    break
                }
            }
            if (!folderExist) {
                val imageFolder = MediaFolder()
                imageFolder.name = image.bucketName
                imageFolder.count = 1
                imageFolder.cover = image.path
                folderList.add(imageFolder)
            }
        }
        // Drops fixed folders that matched nothing. The all-pictures folder always stays, because
        // this method only runs for a non-empty list.
        return folderList.filter { it.count > 0 }.toMutableList()
    }
}
