/*
 * Defines the msgType values that NoticeBean.getIcon matches to icons.
 */
@file:JvmName("NoticeListBeanKt")

package com.ralvolio.translator.bean

const val ALI_SIGN_SUCCESS = "trans_ali_sign_success"

const val ALI_UNSIGN_SUCCESS = "trans_ali_unsign_success"

const val ALI_AUTO_RENEWAL = "trans_ali_auto_renewal"
