package com.ralvolio.translator;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import androidx.annotation.Nullable;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;

public interface Converter<F, T> {
    @Nullable
    T convert(F value) throws IOException;

    /**
     * Creates {@link Converter} instances; by default it creates none.
     */
    abstract class Factory {
        /**
         * Returns a {@link Converter} for an HTTP response body of {@code type}, or null if
         * this factory cannot handle it.
         */
        @Nullable
        public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        /**
         * Returns a {@link Converter} for {@code type}, or null if this factory cannot handle it.
         */
        @Nullable
        public Converter typeConverter(Type type) {
            return null;
        }
    }
}
