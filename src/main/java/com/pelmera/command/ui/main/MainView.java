/*
 * Two login result callbacks: success receives a JSON string, and failure receives an error
 * string.
 */
package com.pelmera.command.ui.main;

import com.pelmera.command.base.BaseView;

public interface MainView extends BaseView {
    void onLoginSuccess(String jsonString);
    void onLoginFailed(String errorString);
}
