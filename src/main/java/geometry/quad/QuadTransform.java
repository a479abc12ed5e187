/*
 * Geometry for a four-point outline placed in a pixel rectangle. Line stores an edge as coefA*x +
 * coefB*y + coefC = 0 and answers distance and intersection queries. Quad holds four corners and
 * three lines, and reports the direction, midpoint and orientation of its p0-p1 edge. The outer
 * class maps points given as fractions of the rectangle: it rotates them about (0.5, 0.5) in a
 * shared buffer, multiplies by the rectangle size and adds its top-left corner. Both scales start
 * at 0, so setBounds or setScale must run before any mapping.
 */
package geometry.quad;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;

import java.util.List;

public class QuadTransform {

    /**
     * Edges must be strictly longer than this along their axis to pass isValidQuad, so exactly 35
     * fails.
     */
    public static final int MIN_EDGE_LENGTH = 35;

    public int left, top, right, bottom;

    public static class Line {
        public double coefA;
        public double coefB;
        public double coefC;

        // result data
        public PointF intersection = new PointF();

        /**
         * Builds the line through both points: for (0,0) and (2,0) this gives A = 0, B = 2, C = 0,
         * that is 2y = 0; two equal points leave all three at 0.
         */
        public void setFromPoints(PointF point1, PointF point2) {
            coefA = point1.y - point2.y;
            coefB = point2.x - point1.x;
            coefC = (point2.y - point1.y) * point1.x + (point1.x - point2.x) * point1.y;
        }

        // Distance from point to line
        public double distanceTo(PointF point) {

            // degenerate line (both coefficients zero) -> distance is reported as 0
            if (coefA == 0 && coefB == 0) {
                return 0;
            }

            return Math.abs(coefA * point.x + coefB * point.y + coefC) / Math.sqrt(coefA * coefA + coefB * coefB);
        }

        /**
         * Solves both line equations by Cramer's rule, and parallel lines make the shared
         * denominator 0, giving an infinite or NaN result. The returned PointF is this line's own
         * field and is overwritten by the next call.
         */
        public PointF intersection(Line line) {
            intersection.x = (float) ((coefC * line.coefB - coefB * line.coefC) / (coefB * line.coefA - line.coefB * coefA));
            intersection.y = (float) ((coefA * line.coefC - coefC * line.coefA) / (coefB * line.coefA - line.coefB * coefA));

            return intersection;
        }
    }

    public static class Quad {

        public PointF p0;
        public PointF p1;
        public PointF p2;
        public PointF p3;

        public Line line0 = new Line();
        public Line line1 = new Line();
        public Line line2 = new Line();

        public float length;
        public float angleDeg;

        public boolean flipped = false;

        // last touch position while this edge is dragged
        public float lastTouchX;
        public float lastTouchY;

        // result data
        public PointF center = new PointF();

        /**
         * Gives the direction from p0 to p1 in degrees, turned by 90, so an edge pointing along +x
         * gives 90 and results lie in (-90, 270].
         */
        public float angle() {
            return (float) (Math.toDegrees(Math.atan2(p1.y - p0.y, p1.x - p0.x)) + 90.0);
        }

        // Midpoint between p0 and p1
        public PointF midpoint() {
            center.x = (p0.x + p1.x) / 2;
            center.y = (p0.y + p1.y) / 2;
            return center;
        }

        public boolean isHorizontal() {
            float horizontalDelta = Math.abs(p1.x - p0.x);
            float verticalDelta = Math.abs(p1.y - p0.y);

            return horizontalDelta > verticalDelta;
        }
    }

    public float[] workBuffer = new float[4 * 2];
    public Matrix matrix = new Matrix();
    public int scaleX = 0;
    public int scaleY = 0;
    public int rotation = 0;

    public static boolean isValidQuad(List<Point> quad) {
        // An empty list fails, and a non-empty one must hold at least four points. Only each
        // edge's extent along one axis is compared, not its true length.
        return !quad.isEmpty()
                && Math.abs(quad.get(1).x - quad.get(0).x) > MIN_EDGE_LENGTH // side p0-p1
                && Math.abs(quad.get(2).x - quad.get(3).x) > MIN_EDGE_LENGTH // side p3-p2
                && Math.abs(quad.get(3).y - quad.get(0).y) > MIN_EDGE_LENGTH // side p0-p3
                && Math.abs(quad.get(2).y - quad.get(1).y) > MIN_EDGE_LENGTH; // side p1-p2
    }

    public void scalePoints(List<PointF> src, List<PointF> result) {
        // Loops over result, so src must be at least as long.
        for (int i = 0; i < result.size(); ++i) {
            PointF srcPoint = src.get(i);
            PointF destPoint = result.get(i);

            destPoint.x = srcPoint.x * scaleX;
            destPoint.y = srcPoint.y * scaleY;
        }
    }

    public void unscalePoints(List<PointF> src, List<PointF> result) {
        // Zero or negative scales leave result unchanged and avoid a division by zero.
        if (scaleX <= 0 || scaleY <= 0) {
            return;
        }

        for (int i = 0; i < src.size(); ++i) {
            PointF destPoint = result.get(i);
            PointF srcPoint = src.get(i);

            destPoint.x = srcPoint.x / scaleX;
            destPoint.y = srcPoint.y / scaleY;
        }
    }

    public void mapPointsToArray(List<PointF> src, float[] dest) {
        for (int i = 0; i < src.size(); ++i) {
            workBuffer[i*2] = src.get(i).x;
            workBuffer[i*2 + 1] = src.get(i).y;
        }

        // Rotates in place before scaling, so the pivot is the centre of the unit square.
        matrix.mapPoints(workBuffer);

        for (int i = 0; i < src.size(); ++i) {
            dest[i*4] = left + workBuffer[i*2] * scaleX;
            dest[i*4 + 1] = top + workBuffer[i*2 + 1] * scaleY;
            // The second end of each segment is the next point, wrapping from the fourth back to
            // the first, so four points give a closed outline of four segments in sixteen floats.
            dest[i*4 + 2] = left + workBuffer[(i*2 + 2) % 8] * scaleX;
            dest[i*4 + 3] = top + workBuffer[(i*2 + 3) % 8] * scaleY;
        }
    }

    public void mapPointPairsToArray(List<PointF> src, float[] dest) {
        for (int i = 0; i < src.size(); ++i) {
            workBuffer[i*2] = src.get(i).x;
            workBuffer[i*2 + 1] = src.get(i).y;
        }

        matrix.mapPoints(workBuffer);

        for (int i = 0; i < src.size(); ++i) {
            dest[i*2] = left + workBuffer[i*2] * scaleX;
            dest[i*2 + 1] = top + workBuffer[i*2 + 1] * scaleY;
        }
    }

    public void setScale(int scaleX, int scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;

        // Scale equals the bounds size, so with left 10 and right 110 a point at x 0.5 maps to 10
        // + 0.5 * 100 = 60.
        this.scaleX = right - left;
        this.scaleY = bottom - top;
    }

    public void setRotation(int rotationDeg) {
        // setRotate replaces the whole matrix, so an unchanged angle is skipped; the initial 0
        // matches the identity matrix.
        if (rotation == rotationDeg) {
            return;
        }

        rotation = rotationDeg;
        matrix.setRotate(rotationDeg, 0.5f, 0.5f);
    }
}
