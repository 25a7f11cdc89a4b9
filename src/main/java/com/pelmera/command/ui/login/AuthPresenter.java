/*
 * Validates login and registration input, then posts it as form parameters to the server and
 * reports the outcome to the hosting screen through MainView. Each public call checks its fields,
 * shows a loading state, refills the shared params map and hands it to ApiClient, whose server
 * base comes from the app_server string resource. The anonymous Observer reads the ResponseBody as
 * a string and passes it to onLoginSuccess. Network errors and read failures go to onLoginFailed
 * instead.
 */
package com.pelmera.command.ui.login;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushManager;
import com.pelmera.command.R;
import com.pelmera.command.base.BaseAct;
import com.pelmera.command.base.BasePresenter;
import com.pelmera.command.base.MyApp;
import com.pelmera.command.http.ApiClient;
import com.pelmera.command.util.Validator;
import com.pelmera.command.push.AppMetaUtil;
import com.pelmera.command.ui.main.MainView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class AuthPresenter extends BasePresenter {

    public static final String TAG = "a";

    private final String userNameKey = "userName";
    private final String passwordKey = "password";
    private final String typeKey = "type";
    private final String phoneKey = "phone";
    private final String appIdKey = "appid";
    private final String phoneTypeKey = "phoneType";

    /**
     * Shared by login and register and cleared at the start of each request; LinkedHashMap keeps
     * the parameters in the order they are put.
     */
    private Map<String, String> params;

    private MainView mainView;

    private Context activityContext;

    /**
     * Starts the push service on the application context. The API key is read from the "api_key"
     * metadata through the context passed in, not through the one used to start the service.
     */
    public void initPush(Context context) {
        PushManager.startWork(MyApp.getContext(),
                0,
                AppMetaUtil.getMetaData(context, "api_key"));
    }
    /**
     * The activity must also implement MainView, or the cast below throws ClassCastException; it
     * is both the attached view and the target of every callback.
     */
    public AuthPresenter(BaseAct activity) {
        super(activity);
        this.activityContext = activity;
        attachView(activity);
        this.mainView = (MainView) activity;
        params = new LinkedHashMap<>();
    }

    /**
     * Rejects empty fields first, then any password that Validator.isAlphanumeric does not accept.
     * Either case shows a message and sends nothing.
     */
    public void login(String username,String password){
        //输入为空报错
        if(TextUtils.isEmpty(username) || TextUtils.isEmpty(password)){
            mainView.showMessage("请输入文本信息！");
            return;
        } else if(!Validator.isAlphanumeric(password)){
            mainView.showMessage("密码只能包含:数字 字母");
            return;
        }
        //显示正在登陆
        mainView.showLoading();
        // Clearing matters because register leaves phone, appid and phoneType in the map; without
        // it, a login after a registration attempt would send those keys too.
        params.clear();
        params.put(userNameKey, username);
        params.put(passwordKey, password);
        params.put(typeKey, "json");
        ApiClient.getInstance(MyApp.context.getString(R.string.app_server)).post("/AppAdmin/getUserServlet", params, new Observer() {
            @Override
            public void onNext(Object value) {
                handleResponse((ResponseBody) value);
            }

            // hideLoading runs before the body is read, so the loading state ends even if string()
            // throws; an IOException then becomes onLoginFailed.
            public void handleResponse(ResponseBody body) {
                try {
                    mainView.hideLoading();
                    mainView.onLoginSuccess(body.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    mainView.onLoginFailed("异常" + e);
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.hideLoading();
                mainView.onLoginFailed("异常" + e);
            }

            @Override
            public void onComplete() {
            }

            // The Disposable is not kept, so nothing here can cancel the request once it is
            // posted.
            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * Checks run in order: all four fields present, phone accepted by Validator.isPhoneNumber,
     * password length from 6 to 12 inclusive, then password equal to confirm. The first failing
     * check shows its message and returns, so a 5-character password stops at the length check
     * while a 12-character one passes it.
     */
    public void register(String phone, String name, String password,String confirm) {
        //输入为空报错
        if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)||TextUtils.isEmpty(confirm)||TextUtils.isEmpty(name)){
            mainView.showMessage("请输入文本信息！");
            return;
        } else if(!Validator.isPhoneNumber(phone)){
            mainView.showMessage("非法手机号");
            return;
        }else if(password.length()<6||password.length()>12){
            mainView.showMessage("密码只能6到10位");
            return;
        }else if(!password.equals(confirm)){
            mainView.showMessage("两次输入密码不正确");
            return;
        }
        //显示正在登陆
        mainView.showLoading();
        params.clear();
        params.put(phoneKey,phone);
        params.put(userNameKey,name);
        params.put(passwordKey,password);
        // appid comes from MyApp.appId, and phoneType is always "0" for requests from this method.
        params.put(appIdKey,MyApp.appId);
        params.put(phoneTypeKey,"0");
        ApiClient.getInstance(MyApp.context.getString(R.string.app_server)).post("/AppAdmin/userAppRegiterID", params, new Observer() {
            @Override
            public void onNext(Object value) {
                handleResponse((ResponseBody) value);
            }

            // A success message is shown here before onLoginSuccess is called, so a view that also
            // shows one on success displays two.
            public void handleResponse(ResponseBody body) {
                try {
                    mainView.hideLoading();
                    mainView.showMessage("成功登陆");
                    mainView.onLoginSuccess(body.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    mainView.onLoginFailed("异常" + e);
                    mainView.showMessage("失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.hideLoading();
                mainView.onLoginFailed("异常" + e);
                mainView.showMessage("失败");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }


}
