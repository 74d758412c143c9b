package com.bratador.DriverTraceSchoolBus.DouglasPeuckerAlgo;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * Base for tolerance-based polyline simplification. Subclasses supply squared distances, so no
 * square root is ever taken.
 */
abstract class AbstractSimplify<T> {
    private T[] sampleArray;

    /**
     * @param sampleArray
     *            Sample array used to create the result arrays.
     */
    protected AbstractSimplify(T[] sampleArray) {
        // List.toArray fills this array when it is long enough, and otherwise allocates a new one
        // of its runtime type.
        this.sampleArray = sampleArray;
    }

    /***
     * Simplifies a given array of points.
     *
     * @param points
     *            {T[]} an array of points.
     * @param tolerance
     *            {Number} in the same measurement as the point coordinates
     *            (for ex. px). The higher the value, more the points get deleted.
     * @param highestQuality
     *            {boolean} Excludes distance-based preprocessing step which
     *            leads to highest quality simplification.
     * @return {T[]} an array of simplified points.
     */
    public T[] simplify(T[] points, double tolerance, boolean highestQuality) {
        // Null, or two points or fewer, cannot be reduced, so the input array itself is returned.
        if (points == null || points.length <= 2) {
            return points;
        }
        // Subclasses return squared distances, so the tolerance is squared once; a tolerance of 2
        // compares against 4.
        double sqTolerance = tolerance * tolerance;
        if (!highestQuality) {
            // first pass - reduces points that are closer to each other than a
            // certain tolerance
            // hybrid approach
            points = simplifyRadialDistance(points, sqTolerance);
        }
        // second pass - Douglas-Peucker simplification
        points = simplifyDouglasPeucker(points, sqTolerance);

        return points;
    }

    T[] simplifyRadialDistance(T[] points, double sqTolerance) {

        T point, prevPoint = points[0];
        List<T> newPoints = new ArrayList<T>();
        newPoints.add(prevPoint);
        point = null;
        for (int i = 1; i < points.length; i++) {
            point = points[i];

            // A point survives only if it lies farther than the tolerance from the last kept
            // point. At tolerance 2, a neighbour 1.5 away (squared 2.25) is dropped.
            if (getSquareDistance(point, prevPoint) > sqTolerance) {
                newPoints.add(point);
                prevPoint = point;
            }
        }

        // always keep the last point
        if (prevPoint != point) {
            // Reference comparison: the last point is appended only when it was dropped, so it is
            // never added twice.
            newPoints.add(point);
        }

        return newPoints.toArray(sampleArray);
    }

    T[] simplifyDouglasPeucker(T[] points, double sqTolerance) {

        // Both endpoints are always kept. The bit set marks survivors by index, so the output
        // keeps input order.
        BitSet keep = new BitSet(points.length);
        keep.set(0);
        keep.set(points.length - 1);

        // LIFO stack of index ranges still to be processed.
        List<Range> stack = new ArrayList<Range>();
        stack.add(new Range(0, points.length - 1));
        while (!stack.isEmpty()) {
            Range range = stack.remove(stack.size() - 1);
            double maxSqDist = 0;
            int index = -1;
            // For adjacent indices the loop never runs; index stays -1 with maxSqDist 0, and the
            // range is discarded.
            for (int j = range.first + 1; j < range.last; j++) {
                double sqDist = getSquareSegmentDistance(points[j],
                        points[range.first], points[range.last]);

                // The strict comparison keeps the first of several equally distant points.
                if (sqDist > maxSqDist) {
                    index = j;
                    maxSqDist = sqDist;
                }
            }

            if (maxSqDist > sqTolerance) {
                keep.set(index);
                // Both halves share the split index, which is already marked as kept.
                stack.add(new Range(range.first, index));
                stack.add(new Range(index, range.last));
            }
        }

        List<T> newPoints = new ArrayList<T>(keep.cardinality());
        for (int i = keep.nextSetBit(0); i >= 0; i = keep.nextSetBit(i + 1)) {
            newPoints.add(points[i]);
        }
        return newPoints.toArray(sampleArray);

    }

    public abstract double getSquareDistance(T p0, T p1);

    public abstract double getSquareSegmentDistance(T p0, T p1, T p2);

    // end of core algorithm

    private static class Range {
        int first;

        int last;

        private Range(int first, int last) {
            this.first = first;
            this.last = last;
        }
    }

}
