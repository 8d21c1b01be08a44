/*
 * Contract for searching a string with a float argument into a list, plus release.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 定义文本搜索器
 */
public interface TextSearcher {
    @NonNull
    ArrayList search(@NonNull String text, float flag) throws TextSearchException;

    void release();
}
