package com.ralvolio.translator

/**
 * The application's handle that it hands to the subscription library at init, beside its
 * InitListener.
 */
class SubInitListener(val application: MyApplication)
