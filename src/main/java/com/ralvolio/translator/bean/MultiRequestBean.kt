package com.ralvolio.translator.bean

import com.ralvolio.translator.module.camera.multiple.MultiAlbumImageFragment
import kotlinx.coroutines.Job

/**
 * Description:一张图片的多个翻译区域,所对应的关联类
 */
class MultiRequestBean(var mFrag: MultiAlbumImageFragment? = null, var mJob: Job? = null)
