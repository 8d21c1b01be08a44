/*
 * Gson type token used to parse a nullable Language list.
 */
package com.ralvolio.translator.manager

import com.google.gson.reflect.TypeToken
import com.ralvolio.translator.bean.Language

class TextTargetHistoryType :TypeToken<List<Language>?>()
