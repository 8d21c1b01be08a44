/*
 * Gson type token describing a nullable list of Language objects.
 */
package com.ralvolio.translator.manager

import com.google.gson.reflect.TypeToken
import com.ralvolio.translator.bean.Language

class TextSourceHistoryType : TypeToken<List<Language>?>()
