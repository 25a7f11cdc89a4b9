// Stand-in for the com.zhy.http.okhttp HTTP helper library: get()/post() request builders that hand
// on to OkHttp 3 (real requests); execute(callback) runs in the background and reports on the main
// thread, execute() runs the request in the calling thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Builder get() {
        return new Builder(false);
    }

    public static Builder post() {
        return new Builder(true);
    }

    public static class Builder {
        private final boolean post;
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();

        Builder(boolean post) {
            this.post = post;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public RequestCall build() {
            Request.Builder request = new Request.Builder();
            if (post) {
                FormBody.Builder body = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    body.add(e.getKey(), e.getValue());
                }
                request.url(url).post(body.build());
            } else {
                HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    httpUrl.addQueryParameter(e.getKey(), e.getValue());
                }
                request.url(httpUrl.build());
            }
            return new RequestCall(client.newCall(request.build()));
        }
    }

    public static class RequestCall {
        private final Call call;

        RequestCall(Call call) {
            this.call = call;
        }

        public Response execute() throws IOException {
            return call.execute();
        }

        /**
         * A null callback here fails with a NullPointerException on the main thread, whereas the
         * library's execute(Callback) swaps a null callback for a do-nothing default.
         */
        public void execute(final StringCallback callback) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, 0);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        final String body = response.body().string();
                        final int code = response.code();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (code >= 200 && code < 300) {
                                    callback.onResponse(body, 0);
                                } else {
                                    callback.onError(call, new IOException("request failed, response's code is : " + code), 0);
                                }
                            }
                        });
                    } catch (final IOException e) {
                        onFailure(call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
