package com.bratador.DriverTraceSchoolBus.DouglasPeuckerAlgo;

/**
 * Supplies x, y and z for Simplify3D for point types that do not implement Point3D. All three
 * coordinates must share one unit.
 */
public interface Point3DExtractor<T> extends PointExtractor<T> {

    /***
     * Retrieves x coordinate from the given point object.
     * @param point
     *            input point object from which x coordinate will be retrieved.
     * @return {double} x coordinate.
     */
    @Override
    double getX(final T point);

    /***
     * Retrieves z coordinate from the given point object.
     * @param point
     *            input point object from which z coordinate will be retrieved.
     * @return {double} z coordinate.
     */
    double getZ(final T point);
}
