/*
 * Contract for views that a presenter can tell to show or hide loading and display a text message.
 */
package com.pelmera.command.base;

public interface BaseView {
    void showLoading();
    void hideLoading();
    void showMessage(String msg);
}
