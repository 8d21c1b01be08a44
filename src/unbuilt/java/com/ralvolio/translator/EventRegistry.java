/*
 * Groups Registration entries under string keys and remembers the order in which keys first
 * appeared. getOrCreateListeners adds a key and its list on first use and returns the stored list.
 * findMatchingTypes walks keys in that order to collect output types. Both methods lock on the
 * registry instance.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按键分组、保持注册顺序的输入/输出类型转换器注册表。
 */
public final class EventRegistry {

    public final ArrayList orderedKeys = new ArrayList();

    public final HashMap listenersByKey = new HashMap();

    /**
     * 查找匹配输入/输出类型的所有已注册输出类型。
     * 线程安全。
     */
    @NonNull
    public final synchronized ArrayList findMatchingTypes(
            @NonNull final Class inputType,
            @NonNull final Class outputType
    ) {
        final ArrayList<Class<?>> result = new ArrayList<>();
        // Keys are visited in first-registration order, so the result lists output types in that
        // order too; keys without a list are skipped.
        for (final String key : (ArrayList<String>) orderedKeys) {
            final List<Registration<?, ?>> listeners = (List<Registration<?, ?>>) listenersByKey.get(key);
            if (listeners == null) {
                continue;
            }
            for (final Registration<?, ?> registration : listeners) {
                // An entry matches when it accepts a supertype of the given input and produces a
                // subtype of the wanted output: an Object-to-String entry matches input Integer
                // with output CharSequence and adds String.
                final boolean inputMatches = registration.inputType.isAssignableFrom(inputType);
                final boolean outputMatches = outputType.isAssignableFrom(registration.outputType);
                final boolean matches = inputMatches && outputMatches;
                // Each output type is added only once, even if several entries or keys produce it.
                if (matches && !result.contains(registration.outputType)) {
                    result.add(registration.outputType);
                }
            }
        }
        return result;
    }

    /**
     * 获取或创建指定键的注册列表。
     * 线程安全。
     */
    @NonNull
    public final synchronized List<Registration<?, ?>> getOrCreateListeners(@NonNull final String eventKey) {
        if (!orderedKeys.contains(eventKey)) {
            orderedKeys.add(eventKey);
        }
        List<Registration<?, ?>> listeners =
                (List<Registration<?, ?>>) listenersByKey.get(eventKey);
        if (listeners == null) {
            listeners = new ArrayList<>();
            listenersByKey.put(eventKey, listeners);
        }
        // This is the stored list itself, so adding to it registers entries directly; those
        // additions happen outside this lock.
        return listeners;
    }

    public static final class Registration<T, R> {

        public final ResourceConverter<T, R> converter;

        public final Class<T> inputType;

        public final Class<R> outputType;

        public Registration(
                @NonNull final Class<T> inputType,
                @NonNull final Class<R> outputType,
                final ResourceConverter<T, R> converter
        ) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = converter;
        }
    }
}
