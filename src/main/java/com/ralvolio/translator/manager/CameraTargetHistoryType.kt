/*
 * Gson type token for a nullable list of Language entries.
 */
package com.ralvolio.translator.manager

import com.google.gson.reflect.TypeToken
import com.ralvolio.translator.bean.Language

class CameraTargetHistoryType : TypeToken<List<Language>?>()
