/*
 * Handles push service callbacks. A successful bind stores the app id in MyApp.appId. A tapped
 * notification opens PushMsgItemAct with its title, its description and any known fields from the
 * custom JSON content.
 */
package com.pelmera.command.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.pelmera.command.base.MyApp;
import com.pelmera.command.ui.me.msg.PushMsgItemAct;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息接收：绑定结果记下appId，点击通知打开消息详情
 */
public class PushMsgReceiver extends PushMessageReceiver {
    public static final String TAG = PushMsgReceiver.class.getSimpleName();

    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId,
            String requestId) {
        Log.i(TAG, "onBind: errorCode=" + errorCode + " appid=" + appid + " channelId=" + channelId);
        // Any non-zero error code leaves the earlier value in place, so MyApp.appId may stay null.
        if (errorCode == 0) {
            MyApp.appId = appid;
        }
    }

    @Override
    public void onNotificationClicked(Context context, String title, String description,
            String customContentString) {
        Intent intent = new Intent(context, PushMsgItemAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        if (customContentString != null) {
            try {
                JSONObject custom = new JSONObject(customContentString);
                for (String key : new String[]{"time", "image", "video", "id"}) {
                    // isNull skips keys that are absent or JSON null, so only present keys become
                    // extras. For example, {"id":5} adds only id, coerced to the string "5".
                    if (!custom.isNull(key)) {
                        intent.putExtra(key, custom.getString(key));
                    }
                }
            } catch (JSONException e) {
                // Bad JSON only drops the extras; the activity still opens with the title and the
                // description.
                Log.e(TAG, "onNotificationClicked: " + e);
            }
        }
        context.startActivity(intent);
    }
}
