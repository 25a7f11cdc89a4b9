/*
 * Fetches the two kinds of weather data for WeatherFrg and passes each response body back as a raw
 * string. loadNowWeather sends a parameter map with method set to weather through ApiClient.post
 * and hands the body to onNowSuccess. loadFutureWeather makes a GET to the weather_mini_url
 * address with a fixed citykey. It hands the text to onFutureSuccess, or the exception text to
 * onError. Every callback first checks the inherited view field, and a result that arrives while
 * it is null is dropped.
 */
package com.pelmera.command.ui.home.weather;

import android.content.Context;

import com.pelmera.command.R;
import com.pelmera.command.base.BaseFragment;
import com.pelmera.command.base.BasePresenter;
import com.pelmera.command.http.ApiClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.ResponseBody;

public class WeatherPresenter extends BasePresenter {

    private final String methodKey = "method";
    private final String methodValue = "weather";
    private WeatherView weatherView;
    private Map<String, String> params;

    /**
     * The fragment is attached as the base view and also cast to WeatherView, so it must implement
     * WeatherView or the cast throws.
     */
    public WeatherPresenter(Context context, BaseFragment fragment) {
        super(context, fragment);
        attachView(fragment);
        this.weatherView = (WeatherView) fragment;
        params = new LinkedHashMap<>();
    }

    public void loadNowWeather() {
        // params is shared by both load methods and cleared at the start of each one. A copy is
        // handed to ApiClient, so clearing params on a later call does not change the map already
        // passed.
        params.clear();
        params.put(methodKey, methodValue);
        ApiClient
                .getInstance(context.getString(R.string.app_server))
                .post("/DAServer/APPServlet", new LinkedHashMap<>(params), new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        handleResponse(response);
                    }

                    // Failures of this request are not passed to the view, so the screen keeps
                    // whatever it showed before.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResponse(ResponseBody response) {
                        try {
                            // Reading the body can throw IOException. In that case the exception
                            // is only printed, and onNowSuccess is not called.
                            if (view != null) weatherView.onNowSuccess(response.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void loadFutureWeather() {
        params.clear();
        params.put("citykey", "101251001");
        OkHttpUtils
                .get()
                .url(context.getString(R.string.weather_mini_url))
                .addParams("citykey", "101251001")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the now-weather request, a failure here reaches the view as the
                        // exception's toString text.
                        if (view != null) weatherView.onError(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    private void handleResponse(String response, int id) {
                        if (view != null) weatherView.onFutureSuccess(response);
                    }
                });
    }
}
