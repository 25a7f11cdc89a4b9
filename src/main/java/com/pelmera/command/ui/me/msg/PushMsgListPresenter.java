/*
 * Fetches the logged-in user's push history from the push server and passes the raw response text
 * to the attached PushMsgListView. loadMessages and loadTasks post to the same endpoint and differ
 * only in the method parameter. Both reuse one params map and clear it first. Results come through
 * an RxJava Observer: the body string goes to onMessagesLoaded, and both body read failures and
 * stream errors go to onLoadError.
 */
package com.pelmera.command.ui.me.msg;

import com.pelmera.command.R;
import com.pelmera.command.base.BaseAct;
import com.pelmera.command.base.BasePresenter;
import com.pelmera.command.base.MyApp;
import com.pelmera.command.http.ApiClient;
import com.pelmera.command.util.SpUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class PushMsgListPresenter extends BasePresenter {
    private PushMsgListView pushMsgListView;
    private Map<String, String> params;

    /**
     * The activity passed in must also implement PushMsgListView, or the cast below throws
     * ClassCastException.
     */
    public PushMsgListPresenter(BaseAct context) {
        super(context);
        attachView(context);
        pushMsgListView = (PushMsgListView) context;
        params = new LinkedHashMap<>();
    }

    public void loadMessages() {
        params.clear();
        params.put("method", "common");
        // Phone number stored under the LoginUser key by SpUtils, with an empty string sent when
        // none is stored.
        params.put("mobilephone", (String) SpUtils.get(MyApp.getAppContext(), "LoginUser", ""));
        ApiClient.getInstance(MyApp.context.getString(R.string.push_server)).post("/PushService/APPHistoryServletForPhone", params, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Each emission must be an okhttp ResponseBody, or the cast fails.
                handleResponse((ResponseBody) o);
            }

            public void handleResponse(ResponseBody response) {
                try {
                    // string() reads the whole body; an IOException while reading is reported the
                    // same way as a request error.
                    pushMsgListView.onMessagesLoaded(response.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    pushMsgListView.onLoadError(e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                pushMsgListView.onLoadError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadTasks() {
        params.clear();
        // Same request as loadMessages, but asks for task entries.
        params.put("method", "task");
        params.put("mobilephone", (String) SpUtils.get(MyApp.getAppContext(), "LoginUser", ""));
        ApiClient.getInstance(MyApp.context.getString(R.string.push_server)).post("/PushService/APPHistoryServletForPhone", params, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseBody) o);
            }

            public void handleResponse(ResponseBody response) {
                try {
                    pushMsgListView.onMessagesLoaded(response.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    pushMsgListView.onLoadError(e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                pushMsgListView.onLoadError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
