/*
 * Reads one string from the application's manifest meta-data in a single stateless call. An
 * unknown package, a missing meta-data bundle or an absent key all end in null, so callers need
 * only one null check.
 */
package com.pelmera.command.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppMetaUtil {
    /**
     * 读取AndroidManifest中application的meta-data，找不到时返回null
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
