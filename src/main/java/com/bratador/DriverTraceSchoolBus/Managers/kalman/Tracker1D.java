package com.bratador.DriverTraceSchoolBus.Managers.kalman;

/**
 * A one-dimensional Kalman filter for one coordinate with a constant-velocity model: the state is
 * position and velocity, the time step is fixed, unknown accelerations are the process noise and
 * each measurement gives the position with its own noise (standard deviation, in the units of
 * the position).
 */
public class Tracker1D {

    /**
     * Time step and its powers used by the model.
     */
    private final double mTimeStep;
    private final double mTimeStep2Half;

    /**
     * Process noise covariance Q = sigma_a^2 * G * G', with G = (dt^2 / 2, dt).
     */
    private final double mQ00;
    private final double mQ01;
    private final double mQ11;

    /**
     * State: position and velocity.
     */
    private double mPosition;
    private double mVelocity;

    /**
     * Estimate covariance P (symmetric, so P10 == P01).
     */
    private double mP00;
    private double mP01;
    private double mP11;

    /**
     * @param timeStep     time between two predict steps
     * @param processNoise standard deviation of the unknown acceleration
     */
    public Tracker1D(double timeStep, double processNoise) {
        mTimeStep = timeStep;
        mTimeStep2Half = timeStep * timeStep / 2.0;
        double variance = processNoise * processNoise;
        mQ00 = variance * mTimeStep2Half * mTimeStep2Half;
        mQ01 = variance * mTimeStep2Half * timeStep;
        mQ11 = variance * timeStep * timeStep;
        mP00 = mQ00;
        mP01 = mQ01;
        mP11 = mQ11;
    }

    /**
     * Resets the state: position and velocity, with the position known to within noise (standard
     * deviation) and the velocity to within noise per time step.
     */
    public void setState(double position, double velocity, double noise) {
        mPosition = position;
        mVelocity = velocity;
        double variance = noise * noise;
        mP00 = variance;
        mP01 = 0;
        mP11 = variance / (mTimeStep * mTimeStep);
    }

    /**
     * Advances the state by one time step under the given known acceleration (0 when unknown).
     * x = F x + G a, P = F P F' + Q with F = [[1, dt], [0, 1]].
     */
    public void predict(double acceleration) {
        mPosition = mPosition + mVelocity * mTimeStep + acceleration * mTimeStep2Half;
        mVelocity = mVelocity + acceleration * mTimeStep;

        double p00 = mP00 + mTimeStep * (2 * mP01 + mTimeStep * mP11);
        double p01 = mP01 + mTimeStep * mP11;
        mP00 = p00 + mQ00;
        mP01 = p01 + mQ01;
        mP11 = mP11 + mQ11;
    }

    /**
     * Corrects the state with a measured position of the given noise (standard deviation).
     */
    public void update(double position, double noise) {
        double measurementVariance = noise * noise;
        double innovation = position - mPosition;
        double innovationVariance = mP00 + measurementVariance;
        if (innovationVariance <= 0) {
            return;
        }
        double gainPosition = mP00 / innovationVariance;
        double gainVelocity = mP01 / innovationVariance;

        mPosition = mPosition + gainPosition * innovation;
        mVelocity = mVelocity + gainVelocity * innovation;

        double p00 = (1 - gainPosition) * mP00;
        double p01 = (1 - gainPosition) * mP01;
        double p11 = mP11 - gainVelocity * mP01;
        mP00 = p00;
        mP01 = p01;
        mP11 = p11;
    }

    public double getPosition() {
        return mPosition;
    }

    /**
     * Standard deviation of the estimated position, in the units of the position.
     */
    public double getAccuracy() {
        return Math.sqrt(Math.max(0, mP00));
    }
}
