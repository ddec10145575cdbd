/*
 * Fetches an arbitrary URL with GET and returns the raw, unparsed response body.
 */
package com.mivelor.glowworm.http.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiDownload {

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

}
