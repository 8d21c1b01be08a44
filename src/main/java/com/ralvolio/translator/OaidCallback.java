/*
 * Single-method interface: implementers receive the identifier string through onGetOaid.
 */
package com.ralvolio.translator;

/**
 * OAID 查询完成回调。
 */
public interface OaidCallback {

    void onGetOaid(String oaid);
}
