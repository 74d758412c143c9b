// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.messages;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Nearby Messages client. There is no Nearby service here, so each call returns a task that has
 * failed with an ApiException (API_NOT_CONNECTED); listeners never hear of a message.
 */
public class MessagesClient {

    public MessagesClient(@NonNull Context context, @Nullable MessagesOptions options) {
    }

    @NonNull
    public Task<Void> publish(@NonNull Message message, @NonNull PublishOptions options) {
        return notAvailable("publish");
    }

    @NonNull
    public Task<Void> unpublish(@NonNull Message message) {
        return notAvailable("unpublish");
    }

    @NonNull
    public Task<Void> subscribe(@NonNull MessageListener listener, @NonNull SubscribeOptions options) {
        return notAvailable("subscribe");
    }

    @NonNull
    public Task<Void> unsubscribe(@NonNull MessageListener listener) {
        return notAvailable("unsubscribe");
    }

    private static Task<Void> notAvailable(String call) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Nearby Messages is not available on this device (" + call + ")")));
    }
}
