package com.ralvolio.translator.bean;

import androidx.annotation.NonNull;

/**
 * Envelope of the account/document host ("xdplt"): {"ret": 200, "result": ...}. ret 200 means
 * success; a failure carries only its ret.
 */
public class TranslatorVipWrapper<T> {

    private int ret;
    private T result;

    public TranslatorVipWrapper() {
    }

    public TranslatorVipWrapper(int ret, T result) {
        this.ret = ret;
        this.result = result;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return ret == 200;
    }

    @NonNull
    @Override
    public String toString() {
        return "TranslatorVipWrapper{ret=" + ret + ", result=" + result + '}';
    }
}
