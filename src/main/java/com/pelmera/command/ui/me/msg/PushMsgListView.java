/*
 * Callbacks through which the presenter delivers raw response JSON or error text.
 */
package com.pelmera.command.ui.me.msg;

import com.pelmera.command.base.BaseView;

public interface PushMsgListView extends BaseView {
    void onLoadError(String msg);

    void onMessagesLoaded(String json);
}
