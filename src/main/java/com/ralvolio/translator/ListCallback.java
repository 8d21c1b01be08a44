/*
 * Callback interface that hands a raw, untyped ArrayList of results to onResult.
 */
package com.ralvolio.translator;

import java.util.ArrayList;

/**
 * 回调接口：列表结果
 */
public interface ListCallback {
    void onResult(ArrayList itemList);
}
