package com.pelmera.command.http;

import com.pelmera.command.common.util.NetworkUtils;
import com.google.gson.Gson;

import io.reactivex.u;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ac;
import okhttp3.x;

import retrofit2.adapter.rxjava2.g;
import retrofit2.m;

public class ApiClient {
    private static ApiClient instance;
    private m retrofit;
    private Gson gson;
    private final FormPostService service;

    private ApiClient(String url) {
        x client = new x.a()
                .a(120000L, TimeUnit.SECONDS)
                .b(120000L, TimeUnit.SECONDS)
                .c(120000L, TimeUnit.SECONDS)
                .a(false)
                .a();
        retrofit = new m.a().a(url)
                .a(retrofit2.a.a.a.a())
                .a(g.a())
                .a(client)
                .a();
        gson=new Gson();
        service = retrofit.a(FormPostService.class);
    }

    /**
     * Only the url of the first call builds the client. Later calls return that same instance
     * whatever url they pass.
     */
    public static ApiClient getInstance(String url) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(url);
                }
            }
        }
        return instance;
    }

    public void post(String apiUrl, Map<String, String> map, u<ac> observer) {
        // Nothing is sent, and the observer is never called, when map is null or empty or no
        // network is available.
        if (map != null && map.size() > 0 && NetworkUtils.isNetworkAvailable()) {
            service.postForm(apiUrl,map)
                    .a(io.reactivex.a.b.a.a())
                    .b(io.reactivex.f.a.a())
                    .subscribe(observer);
        }
    }
}
