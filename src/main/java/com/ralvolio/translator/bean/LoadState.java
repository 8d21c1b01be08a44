/*
 * Four load stages an item moves through: not started, loading, failed and succeeded.
 */
package com.ralvolio.translator.bean;

public enum LoadState {
    /**
     * 未开始加载
     */
    NO_START_LOAD,
    /**
     * 正在下载
     */
    LOAD_ING,
    /**
     * 下载失败
     */
    LOAD_FAIL,
    /**
     * 下载成功
     */
    LOAD_SUC
}
