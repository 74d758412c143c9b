/*
 * Supplies the 3D squared distances that AbstractSimplify's radial and Douglas-Peucker passes
 * call, reading x, y and z through a Point3DExtractor. The one-argument constructor casts each
 * point to Point and Point3D, so T must implement Point3D or a ClassCastException follows.
 */
package com.bratador.DriverTraceSchoolBus.DouglasPeuckerAlgo;

public class Simplify3D<T> extends AbstractSimplify<T> {

    private final Point3DExtractor<T> pointExtractor;

    public Simplify3D(T[] sampleArray) {
        super(sampleArray);
        pointExtractor = new Point3DExtractor<T>() {
            @Override
            public double getX(T point) {
                return ((Point) point).getX();
            }

            @Override
            public double getY(T point) {
                return ((Point) point).getY();
            }

            @Override
            public double getZ(T point) {
                return ((Point3D) point).getZ();
            }
        };
    }

    public Simplify3D(T[] sampleArray, Point3DExtractor<T> pointExtractor) {
        super(sampleArray);
        this.pointExtractor = pointExtractor;
    }

    @Override
    public double getSquareDistance(T p1, T p2) {

        double dx = pointExtractor.getX(p1) - pointExtractor.getX(p2), dy = pointExtractor.getY(p1) - pointExtractor.getY(p2), dz = pointExtractor.getZ(p1) - pointExtractor.getZ(p2);

        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public double getSquareSegmentDistance(T p0, T p1, T p2) {

        double x = pointExtractor.getX(p1), y = pointExtractor.getY(p1), z = pointExtractor.getZ(p1), x2 = pointExtractor.getX(p2), y2 = pointExtractor.getY(p2), z2 = pointExtractor.getZ(p2), x0 = pointExtractor.getX(p0), y0 = pointExtractor.getY(p0), z0 = pointExtractor.getZ(p0), dx = x2 - x, dy = y2 - y, dz = z2 - z, t;

        // With a zero-length segment, t is skipped and the distance is measured to p1 itself.
        if (dx != 0 || dy != 0 || dz != 0) {

            // t places p0's projection along p1-p2; e.g. p1=(0,0,0), p2=(2,0,0), p0=(1,1,0) gives
            // t=0.5, nearest point (1,0,0), result 1.
            t = ((x0 - x) * dx + (y0 - y) * dy + (z0 - z) * dz) / (dx * dx + dy * dy + dz * dz);

            // Clamping t to the ends measures distance to the segment, not to the infinite line.
            if (t > 1) {
                x = x2;
                y = y2;
                z = z2;

            } else if (t > 0) {
                x += dx * t;
                y += dy * t;
                z += dz * t;
            }
        }

        dx = x0 - x;
        dy = y0 - y;
        dz = z0 - z;

        return dx * dx + dy * dy + dz * dz;
    }

}
