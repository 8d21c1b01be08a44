package com.ralvolio.translator

import androidx.lifecycle.ViewModel

/** State NoteLoginActivity shares with its phone and code pages. */
class LoginViewModel : ViewModel() {
    /** The phone number entered on the phone page. */
    var phone: String = ""

    /** Whether the phone page offers the Alipay sign-in (the launcher's is_show_ali_login). */
    var showAliLogin: Boolean = false
}
