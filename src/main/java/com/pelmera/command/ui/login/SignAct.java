/*
 * Registration screen acting as the MainView for its own AuthPresenter. The sign button passes
 * phone, name, password and confirmation to register, and the back image simply finishes. Results
 * arrive through the MainView callbacks: success opens MainAct, and failures are only logged under
 * TAG.
 */
package com.pelmera.command.ui.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.pelmera.command.R;
import com.pelmera.command.base.BaseAct;
import com.pelmera.command.base.BasePresenter;
import com.pelmera.command.util.ToastUtils;
import com.pelmera.command.ui.main.MainAct;
import com.pelmera.command.ui.main.MainView;

public class SignAct extends BaseAct implements MainView {

    @InjectView(R.id.sign_et_name)
    EditText etName;
    public static final String TAG = SignAct.class.getSimpleName();
    @InjectView(R.id.sign_et_password)
    EditText etPassword;
    @InjectView(R.id.sign_im_back)
    ImageView imBack;
    @InjectView(R.id.sign_et_password_confirm)
    EditText etPasswordConfirm;
    @InjectView(R.id.sign_et_phone)
    EditText etPhone;
    @InjectView(R.id.sign_btn_sign)
    Button btnSign;

    private AuthPresenter authPresenter;

    /**
     * Returns null until initViews has assigned the presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return authPresenter;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Unlike LoginAct, this screen does not start push here.
        authPresenter = new AuthPresenter(this);
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.sign_im_back, R.id.sign_btn_sign})
    public void onClick(View v){
        switch(v.getId()){
        case R.id.sign_im_back:
            finish();
            break;
        case R.id.sign_btn_sign:
            // Arguments follow register's parameter order (phone, name, password, confirm);
            // swapping them would validate the wrong field as the phone number.
            authPresenter.register(etPhone.getText().toString(),etName.getText().toString(),etPassword.getText().toString(),
                    etPasswordConfirm.getText().toString());
            break;
    }

    }
    @Override
    public void onLoginFailed(String errorString) {
        Log.i(TAG,"fail: "+errorString);
    }

    @Override
    public void onLoginSuccess(String jsonString) {
        // register has already shown a success message before calling this, so the user sees two.
        // The activity is not finished, so Back from MainAct returns here.
        ToastUtils.showShort(context,"成功登陆");
        openActivity(MainAct.class);

    }

    @Override
    public void showLoading() {
        // Only the dialog is toggled here; the sign button keeps its text and stays clickable.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(context,message);
    }



}
