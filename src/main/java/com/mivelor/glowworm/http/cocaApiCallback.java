package com.mivelor.glowworm.http;

import com.mivelor.glowworm.http.response.BaseRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a Retrofit answer into ApiCallback calls: code "0000" is success, another code an error,
 * no body (or no answer) a failure.
 */
public class cocaApiCallback<T extends BaseRequestModel> implements Callback<T> {

    private ApiCallback<T> mCallback;

    public cocaApiCallback(ApiCallback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (body == null) {
            mCallback.onFailure();
        } else if (StatusCode.SUCCESS.equals(body.code)) {
            mCallback.onSuccess(body);
        } else {
            mCallback.onError(body.code, body.msg);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        mCallback.onFailure();
    }
}
