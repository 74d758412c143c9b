package com.bratador.DriverTraceSchoolBus.Networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.backend.FleetState;

/** CryptLib with the app's key scheme: what HttpRequester encrypts the server decrypts, and the reverse. */
@RunWith(RobolectricTestRunner.class)
public class BodyEncryptionTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void formAndJsonBodiesArriveWholeAndTheEncryptedRepliesReadBack() throws Exception {
        StandInHost.logIn();
        FleetState state = host.servers().state();
        long tripId = state.tripOfPlan(601).id;
        // several cipher blocks, characters the form encoding escapes, and text beyond ASCII
        String text = "Bus délayed 10 min – stop #3 & gate=B ✓ 50% full; " + "x".repeat(40);

        JSONObject formReply = new JSONObject(StandInHost.post(901,
                Map.of("url", "TriggerCustomNotification", "TripId", "" + tripId, "Message", text)));
        assertTrue(formReply.toString(), formReply.getBoolean("Success"));
        assertEquals(text, state.log(tripId, "TriggerCustomNotification").getJSONObject(0).getString("Message"));

        String[] jsonReply = new String[1];
        new HttpRequester(Const.POST, new JSONObject().put("TripId", tripId).put("GeofenceId", "Gate B ✓").put("Note", text),
                "TriggerGeofence", 902, new AsyncTaskCompleteListener() {
            @Override
            public void onTaskCompleted(String response, int code, Object obj) {
                jsonReply[0] = response;
            }

            @Override
            public void onError(int code, VolleyError error, Object obj) {
                jsonReply[0] = "error: " + error;
            }
        }, null);
        StandInHost.waitUntil(() -> jsonReply[0] != null, 20);
        JSONObject reply = new JSONObject(jsonReply[0]);
        assertTrue(jsonReply[0], reply.getBoolean("Success"));
        assertEquals("Gate B ✓", reply.getString("res_Obj"));
        assertEquals(text, state.log(tripId, "TriggerGeofence").getJSONObject(0).getString("Note"));
    }
}
