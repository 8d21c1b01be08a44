/*
 * Callback with one method that receives a ResultData.
 */
package com.ralvolio.translator;

public interface ResultCallback2 {
    void onResult(ResultData resultData);
}
