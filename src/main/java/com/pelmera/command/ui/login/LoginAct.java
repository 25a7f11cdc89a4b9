/*
 * Login screen: collects the username and password, hands them to AuthPresenter and reacts to its
 * callbacks as the MainView. A successful login stores the entered credentials and a LOGIN flag
 * through SpUtils, then opens MainAct and closes itself. The sign button opens SignAct instead.
 */
package com.pelmera.command.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.pelmera.command.R;
import com.pelmera.command.base.BaseAct;
import com.pelmera.command.base.BasePresenter;
import com.pelmera.command.util.SpUtils;
import com.pelmera.command.util.ToastUtils;
import com.pelmera.command.ui.main.MainAct;
import com.pelmera.command.ui.main.MainView;

public class LoginAct extends BaseAct implements MainView {

    @InjectView(R.id.login_et_password)
    EditText etPassword;
    @InjectView(R.id.login_et_username)
    EditText etUsername;
    @InjectView(R.id.login_btn_login)
    Button btnLogin;
    @InjectView(R.id.login_btn_sign)
    Button btnSign;

    private AuthPresenter authPresenter;

    /**
     * Returns the field assigned in initViews, which is still null before initViews has run.
     */
    @Override
    protected BasePresenter createPresenter() {
        return authPresenter;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Presenter creation and the push start both happen each time this activity initialises
        // its views.
        authPresenter = new AuthPresenter(this);
        authPresenter.initPush(context);
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.login_btn_login, R.id.login_btn_sign})
    public void onClick(View v){
        // Both ids share one handler, wired by the generated injector; any other id falls through
        // and does nothing.
        switch(v.getId()){
            case R.id.login_btn_login:
                authPresenter.login(etUsername.getText().toString(),etPassword.getText().toString());
                break;
            case R.id.login_btn_sign:
                openActivity(SignAct.class);
                break;
        }
    }

    @Override
    public void onLoginSuccess(String jsonString) {
        // The values are re-read from the input fields rather than from jsonString, so what is
        // stored is what the user typed. The flag is stored as the string "true".
        SpUtils.put(this,"LoginUser",etUsername.getText().toString());
        SpUtils.put(this,"LoginPwd",etPassword.getText().toString());
        SpUtils.put(this,"LOGIN","true");
        openActivity(MainAct.class);
        // finish removes the login screen, so Back from MainAct does not return to it.
        finish();
    }

    @Override
    public void onLoginFailed(String errorString) {

    }

    @Override
    public void showLoading() {
        btnLogin.setText("登录中…");
        // Disabling the button while a request runs keeps a second login from starting;
        // hideLoading restores the text and clickability.
        btnLogin.setClickable(false);
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        btnLogin.setText("登录");
        btnLogin.setClickable(true);
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(context,message);
    }
}
