package com.ralvolio.translator

/**
 * Handed by ResultCallAdapterFactory2 to every NetworkResultCall it makes (and on to their clones).
 */
class ResultCallHandler
