package com.bratador.DriverTraceSchoolBus.support;

import com.bratador.DriverTraceSchoolBus.Utils.AppStatePreferences;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.rules.ExternalResource;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The MQTT broker of a test: the served moquette broker on a free 127.0.0.1 port, in memory, with the app's
 * MqttTCPUrl setting pointed at it. subscribe() gives a paho subscriber's messages as "topic payload" lines.
 * A test that also logs in hands url() to the backend stand-in (FleetState.setMqttUrls) before, since the
 * login answer sets MqttTCPUrl again.
 */
public class MqttBroker extends ExternalResource {
    private Server server;
    private String url;
    private final List<MqttClient> subscribers = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("allow_anonymous", "true");
        server = new Server();
        server.startServer(new MemoryConfig(p));
        url = "tcp://127.0.0.1:" + port;
        AppStatePreferences.getInstance().setMqttTcpUrl(url);
    }

    @Override
    protected void after() {
        for (MqttClient c : subscribers) {
            try {
                c.disconnectForcibly(500, 500);
                c.close(true);
            } catch (Exception ignored) {
            }
        }
        server.stopServer();
    }

    public String url() {
        return url;
    }

    /** A subscriber (QoS 1) on the topics; what arrives is queued as "topic payload". */
    public BlockingQueue<String> subscribe(String... topics) throws Exception {
        BlockingQueue<String> got = new LinkedBlockingQueue<>();
        MqttClient client = new MqttClient(url, "test-subscriber-" + subscribers.size(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        client.connect(options);
        for (String topic : topics) {
            client.subscribe(topic, 1, (t, m) -> got.add(t + " " + new String(m.getPayload(), StandardCharsets.UTF_8)));
        }
        subscribers.add(client);
        return got;
    }
}
