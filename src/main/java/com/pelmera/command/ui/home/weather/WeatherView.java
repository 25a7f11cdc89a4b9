/*
 * Callbacks a weather screen implements to receive raw response text, or an error message, from
 * its presenter.
 */
package com.pelmera.command.ui.home.weather;

import com.pelmera.command.base.BaseView;

public interface WeatherView extends BaseView {
    void onNowSuccess(String response);

    void onFutureSuccess(String response);

    void onError(String error);
}
