package com.bratador.DriverTraceSchoolBus.DouglasPeuckerAlgo;

/**
 * Default coordinate source for Simplify when no PointExtractor is given; elements are cast to it.
 */
public interface Point {
	/***
	 * The x coordinate for the given point.
	 * 
	 * @return {double} x coordinate.
	 */
	double getX();

	/***
	 * The y coordinate for the given point.
	 * 
	 * @return {double} y coordinate.
	 */
	double getY();

}
