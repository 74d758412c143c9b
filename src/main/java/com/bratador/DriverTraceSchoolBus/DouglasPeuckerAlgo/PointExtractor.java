package com.bratador.DriverTraceSchoolBus.DouglasPeuckerAlgo;

/**
 * Reads coordinates from arbitrary objects, so Simplify can handle point types that do not
 * implement Point.
 */
public interface PointExtractor<T> {

	/***
	 * Retrieves x coordinate from the given point object.
	 * 
	 * @param point
	 *            input point object from which x coordinate will be retrieved.
	 * @return {double} x coordinate.
	 */
	double getX(final T point);

	/***
	 * Retrieves y coordinate from the given point object.
	 * 
	 * @param point
	 *            input point object from which y coordinate will be retrieved.
	 * @return {double} y coordinate.
	 */
	double getY(final T point);

}
