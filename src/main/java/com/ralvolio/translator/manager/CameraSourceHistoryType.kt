package com.ralvolio.translator.manager

import com.google.gson.reflect.TypeToken
import com.ralvolio.translator.bean.Language

//历史记录
class CameraSourceHistoryType : TypeToken<List<Language>?>()
