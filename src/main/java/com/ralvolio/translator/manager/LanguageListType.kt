/*
 * Gson type token for reading a nullable Language list.
 */
package com.ralvolio.translator.manager

import com.google.gson.reflect.TypeToken
import com.ralvolio.translator.bean.Language

class LanguageListType : TypeToken<List<Language>?>()
