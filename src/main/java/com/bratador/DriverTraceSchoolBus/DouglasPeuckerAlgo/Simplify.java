package com.bratador.DriverTraceSchoolBus.DouglasPeuckerAlgo;

/***
 * 
 * This algorithm reduces the number of points while maintaining the shape
 * characteristics.
 * 
 * The simplifyRadialDistance algorithm removes points that have lesser
 * Euclidian distance between them. On the other hand,
 * simplifyDouglasPeucker('Ramer-Douglas-Peucker) algorithm removes points on
 * the criterion of how much they deviate from the shape.
 */
public class Simplify<T> extends AbstractSimplify<T> {

	private final PointExtractor<T> pointExtractor;

	public Simplify(T[] sampleArray) {
		super(sampleArray);
		// Each element is cast to Point, so a type that does not implement it throws
		// ClassCastException at the first distance call.
		pointExtractor = new PointExtractor<T>() {
			@Override
			public double getX(T point) {
				return ((Point) point).getX();
			}

			@Override
			public double getY(T point) {
				return ((Point) point).getY();
			}
		};
	}

	public Simplify(T[] sampleArray, PointExtractor<T> pointExtractor) {
		super(sampleArray);
		this.pointExtractor = pointExtractor;
	}

	@Override
	public double getSquareDistance(T p1, T p2) {

		double dx = pointExtractor.getX(p1) - pointExtractor.getX(p2), dy = pointExtractor
				.getY(p1) - pointExtractor.getY(p2);

		return dx * dx + dy * dy;
	}

	@Override
	public double getSquareSegmentDistance(T p0, T p1, T p2) {

		double x = pointExtractor.getX(p1), y = pointExtractor.getY(p1), x2 = pointExtractor
				.getX(p2), y2 = pointExtractor.getY(p2), x0 = pointExtractor
				.getX(p0), y0 = pointExtractor.getY(p0), dx = x2 - x, dy = y2
				- y, t;

		// A zero-length segment skips the projection, and the result is the squared distance to
		// p1.
		if (dx != 0 || dy != 0) {

			// t is the projection of p0 as a fraction along p1 to p2. For (0,0)-(10,0) and p0
			// (5,3), t is 0.5, the nearest point is (5,0) and the result is 9.
			t = ((x0 - x) * dx + (y0 - y) * dy) / (dx * dx + dy * dy);

			// A t above 1 clamps to p2; a t at or below 0 leaves p1 as the nearest point.
			if (t > 1) {
				x = x2;
				y = y2;

			} else if (t > 0) {
				x += dx * t;
				y += dy * t;
			}
		}

		dx = x0 - x;
		dy = y0 - y;

		return dx * dx + dy * dy;
	}

}
