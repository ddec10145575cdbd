/*
 * Receives an API call's outcome: parsed success, server error code and message, or failure.
 */
package com.mivelor.glowworm.http;

public interface ApiCallback<T> {

    void onSuccess(T response);

    void onError(String err_code, String err_msg);

    void onFailure();

}
