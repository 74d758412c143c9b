// Stand-in for the AutoStarter library (com.judemanutd.autostarter, not served by any registry here): only the members this app calls.
package com.judemanutd.autostarter;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Finds the phone maker's "auto-start" settings screen (several makers stop apps in the background
 * unless the user allows them there) and opens it. Only screens this device actually has count.
 */
public final class AutoStartPermissionHelper {

    private static final String TAG = "AutoStartPermission";
    private static AutoStartPermissionHelper instance;

    /** Maker (Build.MANUFACTURER, lower case) to the package/activity pairs of its auto-start screens. */
    private final Map<String, String[][]> screensByMaker = new LinkedHashMap<>();

    private AutoStartPermissionHelper() {
        String[][] xiaomi = {
                {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"}};
        String[][] oppo = {
                {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
                {"com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"},
                {"com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"}};
        String[][] vivo = {
                {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
                {"com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"}};
        String[][] huawei = {
                {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
                {"com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"}};
        screensByMaker.put("xiaomi", xiaomi);
        screensByMaker.put("redmi", xiaomi);
        screensByMaker.put("poco", xiaomi);
        screensByMaker.put("oppo", oppo);
        screensByMaker.put("realme", oppo);
        screensByMaker.put("vivo", vivo);
        screensByMaker.put("iqoo", vivo);
        screensByMaker.put("huawei", huawei);
        screensByMaker.put("honor", huawei);
        screensByMaker.put("oneplus", new String[][]{
                {"com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"}});
        screensByMaker.put("asus", new String[][]{
                {"com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"}});
        screensByMaker.put("letv", new String[][]{
                {"com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"}});
        screensByMaker.put("samsung", new String[][]{
                {"com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"}});
    }

    public static synchronized AutoStartPermissionHelper getInstance() {
        if (instance == null) {
            instance = new AutoStartPermissionHelper();
        }
        return instance;
    }

    /** True when this device has an auto-start screen of its maker. */
    public boolean isAutoStartPermissionAvailable(Context context) {
        return !availableScreens(context).isEmpty();
    }

    /** Opens the first of the maker's auto-start screens that starts; false if none did. */
    public boolean getAutoStartPermission(Context context) {
        for (Intent intent : availableScreens(context)) {
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException | SecurityException e) {
                Log.w(TAG, "could not open " + intent.getComponent() + ": " + e);
            }
        }
        return false;
    }

    private List<Intent> availableScreens(Context context) {
        List<Intent> result = new ArrayList<>();
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String[][] screens = screensByMaker.get(maker);
        if (screens == null) {
            return result;
        }
        PackageManager pm = context.getPackageManager();
        for (String[] screen : screens) {
            Intent intent = new Intent().setComponent(new ComponentName(screen[0], screen[1]))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                result.add(intent);
            }
        }
        return result;
    }
}
