package com.ralvolio.translator

/**
 * The parameters the app hands to OkHelper: the channel it was built for.
 */
class AppParams(val channel: String)
