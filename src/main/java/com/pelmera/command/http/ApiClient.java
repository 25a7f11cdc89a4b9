/*
 * Shared HTTP client that posts form-encoded maps through Retrofit and delivers the raw response
 * body to an RxJava observer on the Android main thread.
 */
package com.pelmera.command.http;

import com.talberel.utilslib.NetworkUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {
    /**
     * Process-wide single instance, built lazily by getInstance.
     */
    private static ApiClient instance;
    private Retrofit retrofit;
    private Gson gson;
    private final FormPostService service;

    private ApiClient(String url) {
        // Connect, read and write timeouts are each 120000 ms (two minutes), and failed
        // connections are not retried.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120000L, TimeUnit.MILLISECONDS)
                .readTimeout(120000L, TimeUnit.MILLISECONDS)
                .writeTimeout(120000L, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .build();
        retrofit = new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        gson=new Gson();
        // Retrofit generates the FormPostService implementation that post uses.
        service = retrofit.create(FormPostService.class);
    }

    /**
     * The url is used only by the call that creates the instance; later calls get the same client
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

    public void post(String apiUrl, Map<String, String> map, Observer<ResponseBody> observer) {
        // With a null or empty map, or no network, nothing is subscribed, so the observer receives
        // no callback at all, not even onError.
        if (map != null && map.size() > 0 && NetworkUtils.isNetworkAvailable()) {
            // The request runs on the IO scheduler and results arrive on the main thread, so the
            // observer may touch views.
            service.postForm(apiUrl,map)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(observer);
        }
    }
}
