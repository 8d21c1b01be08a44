/*
 * Holds the texts and drawables for the one-key login screen and its second confirmation dialog,
 * along with fixed colors and resource names that every instance shares. equals, hashCode and
 * toString are written by hand over all 23 properties, which are the 9 constructor values plus 14
 * constants, and each of them visits the properties in the same order. Adding or removing a
 * property means updating all three so that equal beans keep equal hashes.
 */
package com.ralvolio.translator

import android.graphics.drawable.Drawable

/**
 * This is not a data class, so it has no copy or componentN functions. The 14 constants are
 * initialised in the body, not taken as parameters, so no caller can change them per instance.
 */
class OneKeyUiBean(
    val userProtocolName: String,
    val privacyProtocolName: String,
    val loginBtnText: String,
    val smsLoginContentText: String,
    val smsIcon: Drawable,
    val secondDialogTitleText: String,
    val secondDialogBtnDoneText: String,
    val secondDialogBtnCancelBackground: Drawable,
    val secondDialogBtnCancelText: String
) {
    /**
     * 手机号码文字颜色
     */
    val phoneNumberColor = "#303233"

    /**
     * 授权协议颜色
     */
    val phoneAuthColor = "#808080"

    /**
     * 选中按钮图片
     */
    val selectedIconPath = "ic_one_key_login_selected"

    /**
     * 默认图片
     */
    val unselectedIconPath = "ic_one_key_login_unselect"

    /**
     * 授权协议文字颜色
     */
    val protocolContentColor = "#808080"

    /**
     * 授权协议lab颜色
     */
    val protocolColor = "#2782FF"

    /**
     * 登录按钮默认
     */
    val loginBtnColorBackgroundFilePath = "shape_one_key_login_btn_normal"

    /**
     *  登录 文案颜色
     */
    val loginBtnTextColor = "#FFFFFF"

    /**
     * 短信登录文案颜色
     */
    val smsLoginContentColor = "#808080"

    /**
     * 二次弹框文案颜色
     */
    val secondDialogTitleColor = "#000000"

    /**
     * 二次弹框协议文字颜色
     */
    val secondDialogContentColor = "#000000"

    /**
     * 二次弹框-完成按钮文字颜色
     */
    val secondDialogBtnDoneTextColor = "#FFFFFF"

    /**
     * 二次弹框-完成按钮背景
     */
    val secondDialogBtnDoneBackgroundFilePath = "shape_second_dialog_done_btn"

    /**
     * 二次弹框-取消登录文字颜色
     */
    val secondDialogBtnCancelTextColor = "#999999"

    /**
     * Prints all 23 properties. The two drawables print through their own toString, which for a
     * plain Drawable is the default class name and hash.
     */
    override fun toString(): String {
        return "OneKeyUiBean(phoneNumberColor=$phoneNumberColor, phoneAuthColor=$phoneAuthColor, selectedIconPath=$selectedIconPath, unselectedIconPath=$unselectedIconPath, userProtocolName=$userProtocolName, privacyProtocolName=$privacyProtocolName, protocolContentColor=$protocolContentColor, protocolColor=$protocolColor, loginBtnColorBackgroundFilePath=$loginBtnColorBackgroundFilePath, loginBtnText=$loginBtnText, loginBtnTextColor=$loginBtnTextColor, smsLoginContentText=$smsLoginContentText, smsLoginContentColor=$smsLoginContentColor, smsIcon=$smsIcon, secondDialogTitleText=$secondDialogTitleText, secondDialogTitleColor=$secondDialogTitleColor, secondDialogContentColor=$secondDialogContentColor, secondDialogBtnDoneText=$secondDialogBtnDoneText, secondDialogBtnDoneTextColor=$secondDialogBtnDoneTextColor, secondDialogBtnDoneBackgroundFilePath=$secondDialogBtnDoneBackgroundFilePath, secondDialogBtnCancelBackground=$secondDialogBtnCancelBackground, secondDialogBtnCancelText=$secondDialogBtnCancelText, secondDialogBtnCancelTextColor=$secondDialogBtnCancelTextColor)"
    }

    /**
     * Folds the property hashes with multiplier 31, so each step is result = 31 * result + next
     * hash, and Int overflow simply wraps. For example, seed hash 1 followed by a hash of 2 gives
     * 31 * 1 + 2 = 33. The 14 constants add the same amount to every instance, so only the 9
     * constructor values can make two hashes differ.
     */
    override fun hashCode(): Int {
        var result = phoneNumberColor.hashCode()
        result = 31 * result + phoneAuthColor.hashCode()
        result = 31 * result + selectedIconPath.hashCode()
        result = 31 * result + unselectedIconPath.hashCode()
        result = 31 * result + userProtocolName.hashCode()
        result = 31 * result + privacyProtocolName.hashCode()
        result = 31 * result + protocolContentColor.hashCode()
        result = 31 * result + protocolColor.hashCode()
        result = 31 * result + loginBtnColorBackgroundFilePath.hashCode()
        result = 31 * result + loginBtnText.hashCode()
        result = 31 * result + loginBtnTextColor.hashCode()
        result = 31 * result + smsLoginContentText.hashCode()
        result = 31 * result + smsLoginContentColor.hashCode()
        // Drawable does not override hashCode, so this hashes by object identity. Two beans built
        // from different Drawable objects with the same image therefore usually hash differently.
        result = 31 * result + smsIcon.hashCode()
        result = 31 * result + secondDialogTitleText.hashCode()
        result = 31 * result + secondDialogTitleColor.hashCode()
        result = 31 * result + secondDialogContentColor.hashCode()
        result = 31 * result + secondDialogBtnDoneText.hashCode()
        result = 31 * result + secondDialogBtnDoneTextColor.hashCode()
        result = 31 * result + secondDialogBtnDoneBackgroundFilePath.hashCode()
        result = 31 * result + secondDialogBtnCancelBackground.hashCode()
        result = 31 * result + secondDialogBtnCancelText.hashCode()
        result = 31 * result + secondDialogBtnCancelTextColor.hashCode()
        return result
    }

    /**
     * Returns true at once for the same reference, then compares property by property and returns
     * false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This also rejects null. Kotlin classes are final by default, so only this exact class
        // passes.
        if (other !is OneKeyUiBean) return false

        // The constant properties always match between instances, so only the constructor values
        // can lead to false.
        if (phoneNumberColor != other.phoneNumberColor) return false
        if (phoneAuthColor != other.phoneAuthColor) return false
        if (selectedIconPath != other.selectedIconPath) return false
        if (unselectedIconPath != other.unselectedIconPath) return false
        if (userProtocolName != other.userProtocolName) return false
        if (privacyProtocolName != other.privacyProtocolName) return false
        if (protocolContentColor != other.protocolContentColor) return false
        if (protocolColor != other.protocolColor) return false
        if (loginBtnColorBackgroundFilePath != other.loginBtnColorBackgroundFilePath) return false
        if (loginBtnText != other.loginBtnText) return false
        if (loginBtnTextColor != other.loginBtnTextColor) return false
        if (smsLoginContentText != other.smsLoginContentText) return false
        if (smsLoginContentColor != other.smsLoginContentColor) return false
        // Drawable inherits equals from Object, so both drawables must be the very same objects
        // for beans to be equal.
        if (smsIcon != other.smsIcon) return false
        if (secondDialogTitleText != other.secondDialogTitleText) return false
        if (secondDialogTitleColor != other.secondDialogTitleColor) return false
        if (secondDialogContentColor != other.secondDialogContentColor) return false
        if (secondDialogBtnDoneText != other.secondDialogBtnDoneText) return false
        if (secondDialogBtnDoneTextColor != other.secondDialogBtnDoneTextColor) return false
        if (secondDialogBtnDoneBackgroundFilePath != other.secondDialogBtnDoneBackgroundFilePath) return false
        if (secondDialogBtnCancelBackground != other.secondDialogBtnCancelBackground) return false
        if (secondDialogBtnCancelText != other.secondDialogBtnCancelText) return false
        if (secondDialogBtnCancelTextColor != other.secondDialogBtnCancelTextColor) return false

        return true
    }

}
