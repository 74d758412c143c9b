package com.bratador.DriverTraceSchoolBus.DouglasPeuckerAlgo;

/**
 * Elements given to Simplify3D without an extractor must implement this, or the cast fails.
 */
public interface Point3D extends Point {
    /***
     * The z coordinate for the given point.
     *
     * @return {double} z coordinate.
     */
    double getZ();
}
