/*
 * Binds SignAct's four text fields, back image and sign button from the layout. Clicks on both the
 * image and the button go to the activity's single onClick, which tells them apart by id. Each
 * lookup is required, so a layout missing one of these ids makes inject fail with the quoted field
 * description; reset nulls all six fields.
 */
package com.pelmera.command.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmera.command.R;

public class SignAct$$ViewInjector<T extends com.pelmera.command.ui.login.SignAct> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.sign_et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.sign_im_back, "field 'imBack' and method 'onClick'");
    target.imBack = finder.castView(view, R.id.sign_im_back, "field 'imBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_et_password_confirm, "field 'etPasswordConfirm'");
    target.etPasswordConfirm = finder.castView(view, R.id.sign_et_password_confirm, "field 'etPasswordConfirm'");
    view = finder.findRequiredView(source, R.id.sign_et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.sign_et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.sign_btn_sign, "field 'btnSign' and method 'onClick'");
    target.btnSign = finder.castView(view, R.id.sign_btn_sign, "field 'btnSign'");
    // Debouncing drops a repeated tap that arrives before the first is handled, so one tap sends
    // at most one registration.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.sign_et_name, "field 'etName'");
  }

  /**
   * Mirrors inject: every field assigned there is cleared here.
   */
  @Override public void reset(T target) {
    target.etPassword = null;
    target.imBack = null;
    target.etPasswordConfirm = null;
    target.etPhone = null;
    target.btnSign = null;
    target.etName = null;
  }
}
