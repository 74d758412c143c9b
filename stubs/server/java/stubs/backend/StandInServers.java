/*
 * Stand-in for the fleet backend and the NTP pool (not the real servers): starts both on loopback
 * for a test or the start example, gives their ports / URLs and the backend's state to inspect.
 *
 *   StandInServers s = StandInServers.start();          // seed stubs/server/seed.json, any free ports
 *   s.baseUrl();   s.ntpPort();   s.state().attendance(tripId);   s.close();
 *
 * As a program (from the project root, test class path): prints the URLs and serves until killed.
 */
package stubs.backend;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StandInServers implements AutoCloseable {
    /** The seed, relative to the project root (Maven runs tests there). */
    public static final String SEED = "stubs/server/seed.json";

    private final FleetState state;
    private final FleetServer http;
    private final NtpResponder ntp;

    private StandInServers(FleetState state, FleetServer http, NtpResponder ntp) {
        this.state = state;
        this.http = http;
        this.ntp = ntp;
    }

    public static StandInServers start() throws Exception {
        return start(seedPath(), 0, 0);
    }

    /** Ports 0 = any free port. */
    public static StandInServers start(Path seed, int httpPort, int ntpPort) throws Exception {
        FleetState state = FleetState.load(seed);
        FleetServer http = new FleetServer(state).start(httpPort);
        try {
            return new StandInServers(state, http, new NtpResponder().start(ntpPort));
        } catch (Exception e) {
            http.stop();
            throw e;
        }
    }

    /** stubs/server/seed.json found from the working directory or one of its parents. */
    public static Path seedPath() {
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, SEED);
            if (f.isFile()) return f.toPath();
        }
        return Paths.get(SEED);
    }

    public FleetState state() {
        return state;
    }

    public int httpPort() {
        return http.port();
    }

    /** The base the app puts before /api/<controller>, e.g. http://127.0.0.1:40123. */
    public String baseUrl() {
        return http.baseUrl();
    }

    public int ntpPort() {
        return ntp.port();
    }

    public NtpResponder ntp() {
        return ntp;
    }

    @Override
    public void close() {
        http.stop();
        ntp.stop();
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 0, ntpPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StandInServers s = start(args.length > 2 ? Paths.get(args[2]) : seedPath(), httpPort, ntpPort);
        System.out.println("fleet backend stand-in: " + s.baseUrl() + "/api/<controller>");
        System.out.println("ntp stand-in: udp 127.0.0.1:" + s.ntpPort());
        Runtime.getRuntime().addShutdownHook(new Thread(s::close));
        Thread.currentThread().join();
    }
}
