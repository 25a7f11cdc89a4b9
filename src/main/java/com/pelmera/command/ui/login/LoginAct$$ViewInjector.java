/*
 * Binds LoginAct's two text fields and two buttons from the inflated layout and routes both button
 * clicks to the activity's onClick. findRequiredView fails with the quoted field description if an
 * id is absent, and castView converts each view to the field's declared type; reset clears the
 * same four fields.
 */
package com.pelmera.command.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmera.command.R;

public class LoginAct$$ViewInjector<T extends com.pelmera.command.ui.login.LoginAct> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.login_et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.login_et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.login_et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.login_btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.login_btn_login, "field 'btnLogin'");
    // DebouncingOnClickListener drops a click that repeats before the previous one has been
    // handled, so one quick double tap cannot start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn_sign, "field 'btnSign' and method 'onClick'");
    target.btnSign = finder.castView(view, R.id.login_btn_sign, "field 'btnSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called on unbind; nulling the fields stops the activity from holding the views of a released
   * layout.
   */
  @Override public void reset(T target) {
    target.etPassword = null;
    target.etUsername = null;
    target.btnLogin = null;
    target.btnSign = null;
  }
}
