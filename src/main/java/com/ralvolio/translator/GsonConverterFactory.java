package com.ralvolio.translator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override // com.ralvolio.translator.Converter.Factory
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, RetrofitClient retrofitClient) {
        return new GsonBodyConverter<>(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    @Override // com.ralvolio.translator.Converter.Factory
    public final Converter a(Type type) {
        return new GsonRequestBodyConverter<>(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }
}
