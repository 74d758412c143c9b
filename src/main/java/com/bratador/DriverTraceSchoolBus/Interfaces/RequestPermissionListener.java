/*
 * Callback reporting whether a permission request was granted, with its permissions and request
 * code.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface RequestPermissionListener {

    void onSuccess(boolean isGranted, String[] permissions, int requestCode);

}
