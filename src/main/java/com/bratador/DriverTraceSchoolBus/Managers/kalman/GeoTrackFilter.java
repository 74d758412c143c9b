package com.bratador.DriverTraceSchoolBus.Managers.kalman;

/**
 * Kalman filter over a 2-D track of latitude/longitude fixes with a constant-velocity model
 * (state: latitude, longitude and their rates). The axes are treated as rectilinear and
 * independent, which holds well enough over the short distances between fixes; each axis is
 * filtered with its own position/velocity estimate.
 */
public class GeoTrackFilter {

    private static final double METER_TO_DEG = 8.99078444594291e-06;
    /**
     * Unknown acceleration of a road vehicle, about 1 m/s², in degrees per second squared.
     */
    private static final double ACCELERATION_NOISE = 1.0 * METER_TO_DEG;
    /**
     * Speed uncertainty at the first fix, about 30 m/s, in degrees per second.
     */
    private static final double INITIAL_VELOCITY_NOISE = 30.0 * METER_TO_DEG;

    private final double measurementVariance;
    private final Axis latitude = new Axis();
    private final Axis longitude = new Axis();
    private boolean initialised;

    /**
     * @param accuracy expected error of a fix in metres (the fix's accuracy radius)
     */
    public GeoTrackFilter(double accuracy) {
        double noise = Math.max(accuracy, 1.0) * METER_TO_DEG;
        measurementVariance = noise * noise;
    }

    /**
     * Predicts the track over the time since the last update (milliseconds; negative counts as
     * 0) and corrects it with the fix. The first fix sets the position with zero speed.
     */
    public void update_velocity2d(double lat, double lon, long timeSinceLastUpdateMillis) {
        if (!initialised) {
            latitude.reset(lat);
            longitude.reset(lon);
            initialised = true;
            return;
        }
        double seconds = Math.max(0, timeSinceLastUpdateMillis) / 1000.0;
        latitude.predict(seconds);
        longitude.predict(seconds);
        latitude.update(lat);
        longitude.update(lon);
    }

    /**
     * The filtered position as {latitude, longitude}; {0, 0} before the first fix.
     */
    public double[] get_lat_long() {
        return new double[]{latitude.position, longitude.position};
    }

    private class Axis {
        double position;
        double velocity;
        double p00;
        double p01;
        double p11;

        void reset(double measured) {
            position = measured;
            velocity = 0;
            p00 = measurementVariance;
            p01 = 0;
            p11 = INITIAL_VELOCITY_NOISE * INITIAL_VELOCITY_NOISE;
        }

        /**
         * x = F x, P = F P F' + Q, with F = [[1, dt], [0, 1]] and Q from white acceleration noise.
         */
        void predict(double dt) {
            position += velocity * dt;
            double q = ACCELERATION_NOISE * ACCELERATION_NOISE;
            double dt2 = dt * dt;
            double newP00 = p00 + dt * (2 * p01 + dt * p11) + q * dt2 * dt2 / 4.0;
            double newP01 = p01 + dt * p11 + q * dt2 * dt / 2.0;
            double newP11 = p11 + q * dt2;
            p00 = newP00;
            p01 = newP01;
            p11 = newP11;
        }

        void update(double measured) {
            double s = p00 + measurementVariance;
            double k0 = p00 / s;
            double k1 = p01 / s;
            double innovation = measured - position;
            position += k0 * innovation;
            velocity += k1 * innovation;
            double newP00 = (1 - k0) * p00;
            double newP01 = (1 - k0) * p01;
            double newP11 = p11 - k1 * p01;
            p00 = newP00;
            p01 = newP01;
            p11 = newP11;
        }
    }
}
