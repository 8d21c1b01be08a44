/*
 * Gson type token describing one ProductItemBean for JSON parsing.
 */
package com.ralvolio.translator.manager

import com.google.gson.reflect.TypeToken
import com.ralvolio.translator.bean.ProductItemBean

class PreferentialBeanType : TypeToken<ProductItemBean>()
