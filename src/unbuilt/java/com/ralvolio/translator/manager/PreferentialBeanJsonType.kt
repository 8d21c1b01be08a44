/*
 * Gson type token for reading a single ProductItemBean from JSON.
 */
package com.ralvolio.translator.manager

import com.google.gson.reflect.TypeToken
import com.ralvolio.translator.bean.ProductItemBean

class PreferentialBeanJsonType : TypeToken<ProductItemBean>()
