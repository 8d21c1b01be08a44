package com.ralvolio.translator

import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Glide transformations shared by the purchase page's lists.
 */
object GlideRequestOptions {
    /** Round avatars. */
    val DEFAULT = CircleCrop()
}
