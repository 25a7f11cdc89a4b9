/*
 * Retrofit interface with one form-encoded POST whose target URL is supplied per call, returning
 * the raw body.
 */
package com.pelmera.command.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FormPostService {
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postForm(@Url String url, @FieldMap Map<String, String> map);
}
