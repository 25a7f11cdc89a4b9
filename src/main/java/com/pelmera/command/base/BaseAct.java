/*
 * Template base activity: onCreate runs a fixed order of hooks that subclasses fill in, and each
 * presenter is released in onDestroy. Subclasses provide the window setup, layout id, view setup,
 * data loading and presenter. The class also owns a shared loading dialog. A touch outside the
 * focused EditText hides the soft keyboard.
 */
package com.pelmera.command.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.pelmera.command.R;
import com.pelmera.command.util.TouchUtils;

public abstract class BaseAct<P extends BasePresenter> extends AppCompatActivity {
    /**
     * Stays null until createPresenter runs in onCreate, after initViews, so initViews must not
     * use it.
     */
    protected P presenter;
    protected Context context;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because window features must be requested before content is
        // added.
        initWindow();
        setContentView(getLayoutId());
        // The dialog is built once per activity and reused by showLoadingDialog and
        // hideLoadingDialog; it cannot be dismissed by tapping outside it.
        progressDialog = new ProgressDialog(this,R.style.wait_dialog);
        progressDialog.setCanceledOnTouchOutside(false);
        context = this;
        // Injection must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.inject(BaseAct.this);
        initViews(savedInstanceState);
        // Created between initViews and initData, so only initData and later code can rely on the
        // presenter.
        presenter= createPresenter();//自动 create
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the activity is destroyed keeps a still-showing dialog from outliving
        // its window.
        hideLoadingDialog();
        super.onDestroy();
        ButterKnife.reset(this);
        if (this.presenter != null) {
            // Clears the presenter's view reference so late callbacks find no view.
            this.presenter.detachView();
        }
    }

    protected abstract void initWindow();
    protected abstract int getLayoutId();
    /**
     * 初始化创建时界面
     */
    protected abstract void initViews(Bundle savedInstanceState);
    protected abstract void initData();
    protected abstract P createPresenter();

    /**
     * 处理view外触摸事件
     *
     * @param ev 点击事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down outside the focused EditText, the keyboard is hidden and the event is
        // still dispatched normally, so the tapped view gets it too.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (TouchUtils.isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window's views, then fall back to onTouchEvent if none
        // consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    protected void showLoadingDialog() {
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
                // ProgressDialog sets its own content when first shown, so the custom layout is
                // applied after show() to replace it.
                progressDialog.setContentView(R.layout.load_dialog);
            }
        }
    }

    protected void hideLoadingDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Uses the context field assigned in onCreate, so it must only be called after onCreate.
     */
    protected void openActivity(Class c){
        Intent intent = new Intent(context,c);
        startActivity(intent);
    }

}
