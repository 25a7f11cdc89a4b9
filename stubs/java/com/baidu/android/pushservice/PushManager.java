/*
 * Stand-in for the push service client library's PushManager: startWork binds the app to the push
 * service; with a non-empty api key the bind result (a fresh app id, user id and channel id) is sent
 * as a broadcast to the app's push receiver, the receiver the manifest registers for
 * PushMessageReceiver.ACTION_RECEIVE.
 */
package com.baidu.android.pushservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.Random;

public class PushManager {
    private static final Random RANDOM = new Random();

    /**
     * Unlike the real client, which binds through the push service over the network, this stub
     * makes the app, user, channel and request ids up with Random and broadcasts the bind result
     * at once, only to receivers in the app's own package.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        if (TextUtils.isEmpty(apiKey)) {
            Log.w("PushManager", "startWork: no api key, not bound");
            return;
        }
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0)
                .putExtra(PushMessageReceiver.EXTRA_APP_ID, freshId())
                .putExtra(PushMessageReceiver.EXTRA_USER_ID, freshId())
                .putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, freshId())
                .putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, freshId());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        for (ResolveInfo info : receivers) {
            context.sendBroadcast(new Intent(intent)
                    .setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
        }
    }

    private static String freshId() {
        return String.valueOf(Math.abs(RANDOM.nextLong() % 10000000000000000L));
    }
}
