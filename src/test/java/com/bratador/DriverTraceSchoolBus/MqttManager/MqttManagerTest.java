package com.bratador.DriverTraceSchoolBus.MqttManager;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.EndTripProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.LocationProcessor;
import com.bratador.DriverTraceSchoolBus.support.MqttBroker;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MqttManagerTest {
    @Rule
    public final MqttBroker broker = new MqttBroker();

    /** While a trip runs, its positions go out on the vehicle channel and its end on runningStatus. */
    @Test
    public void positionsAndTheTripEndReachTheBroker() throws Exception {
        BlockingQueue<String> got = broker.subscribe("KA01AB1234", "runningStatus");
        PreferenceHelper pref = PreferenceHelper.getInstance();
        pref.setPublishChannel("KA01AB1234");
        pref.setTripRunning(true);
        MqttManager mqtt = MqttManager.getInstance(RuntimeEnvironment.getApplication());
        Location fix = new Location("gps");
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        fix.setAccuracy(5f);
        try {
            LocationProcessor.getLocationProcessor().publishToMQTTChannel(fix); // queued until the connection is up
            String position = got.poll(20, TimeUnit.SECONDS);
            assertEquals("KA01AB1234 ", position.substring(0, 11));
            JSONObject payload = new JSONObject(position.substring(11));
            assertEquals(12.9716, payload.getDouble("latitude"), 1e-9);
            assertEquals(77.5946, payload.getDouble("longitude"), 1e-9);
            assertEquals(5.0, payload.getDouble("accuracy"), 1e-9);

            // the trip's end, with the disconnect EndTripProcessor makes right after it
            EndTripProcessor.getEndTripProcessorInstance().publishEndRideStatusOnMqtt();
            AppController.getInstance().disconnectMqtt();
            assertEquals("runningStatus runningStatus|endRide|KA01AB1234", got.poll(20, TimeUnit.SECONDS));
            StandInHost.waitUntil(() -> mqtt.getConnectionStatus() == ConnectionStatus.DISCONNECTED, 10);
        } finally {
            mqtt.Disconnect();
        }
    }
}
