// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.connection;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Nearby Connections client. There is no Nearby service here, so each call returns a task that has
 * failed with an ApiException (API_NOT_CONNECTED); no connection callbacks ever fire.
 */
public class ConnectionsClient {

    public ConnectionsClient(@NonNull Context context) {
    }

    @NonNull
    public Task<Void> startAdvertising(@NonNull String name, @NonNull String serviceId,
            @NonNull ConnectionLifecycleCallback callback, @NonNull AdvertisingOptions options) {
        return notAvailable("startAdvertising");
    }

    @NonNull
    public Task<Void> acceptConnection(@NonNull String endpointId, @NonNull PayloadCallback payloadCallback) {
        return notAvailable("acceptConnection");
    }

    static Task<Void> notAvailable(String call) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Nearby Connections is not available on this device (" + call + ")")));
    }
}
