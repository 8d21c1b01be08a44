package com.ralvolio.translator.event

/// event bus code
const val TAG_CLOSE_VIP_SINGLE = 1
/** 记录删除 */
const val TAG_DOCUMENT_RECORD_DEL = 3
/** 重置文件翻译状态 */
const val TAG_RESET_DOCUMENT_TRANS_STATE = 4
/** 登录成功或者购买vip */
const val TAG_LOGIN_SUC_AND_BUY = 5
/** 购买多人成功关闭 */
const val TAG_CLOSE_PAGE_MULT = 6
/** 展示广告弹窗 */
const val TAG_SHOW_AD_INTERSTITIAL = 7
/** 验证码页面退出 */
const val TAG_CLOSE_VERIFY = 8
/** 无障碍权限销毁 */
const val TAG_ACCESSIBLE_DESTROY_STATE = 9
/** 无障碍权限创建 */
const val TAG_ACCESSIBLE_SERVICE_CONNECT_STATE = 10
/** 划词翻译最后一步关闭 */
const val TAG_CLOSE_DRAG_OR_FULL_TRANSLATE = 11
/** 修改悬浮窗隐藏按钮状态 */
const val TAG_CHANGE_AUTO_HIDE_FLOAT_BUTTON_STATUS = 12
