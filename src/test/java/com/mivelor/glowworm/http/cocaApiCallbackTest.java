/*
 * Feeds the callback adapter a Retrofit error response, status 500 with a plain-text body. The
 * wrapped callback must get only its failure call, with neither success nor error.
 */
package com.mivelor.glowworm.http;

import com.mivelor.glowworm.http.response.BaseRequestModel;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

public class cocaApiCallbackTest {

    /** Success, error and no answer are met by the jobs' tests; an HTTP error has no body: a failure. */
    @Test
    public void anHttpErrorIsAFailure() {
        // Each callback appends its name, so a second call, or a wrong one, shows up in the final
        // string.
        final StringBuilder got = new StringBuilder();
        new cocaApiCallback<>(new ApiCallback<BaseRequestModel>() {
            @Override
            public void onSuccess(BaseRequestModel response) {
                got.append("success");
            }

            @Override
            public void onError(String code, String msg) {
                got.append("error");
            }

            @Override
            public void onFailure() {
                got.append("failure");
            }
        }).onResponse(null, Response.<BaseRequestModel>error(500, ResponseBody.create(MediaType.parse("text/plain"), "down")));
        assertEquals("failure", got.toString());
    }
}
