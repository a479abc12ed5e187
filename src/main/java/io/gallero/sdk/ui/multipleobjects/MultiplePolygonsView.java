/*
 * Draws detected object outlines over a camera view and fades them out when detection stops
 * finding anything. Results arrive through detectionListener, which lets one update through at a
 * time via the animating flag and posts it to the UI thread, where setPolygons maps each polygon
 * into view coordinates with the QuadTransform bounded by onSizeChanged. dispatchDraw then strokes
 * each stored array and, if a fill color is set, fills the shared Path rebuilt from the same
 * arrays. Colors and stroke width come from XML attributes in readAttributes or from the setters,
 * with a separate paint set used while status is OK.
 */
package io.gallero.sdk.ui.multipleobjects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import app.multipleobjects.MultipleObjectsScanner;
import multipleobjects.R;

import geometry.quad.QuadTransform;

import io.gallero.multipleobjectsscanner.model.Polygon;
import io.gallero.sdk.LicenseException;
import io.gallero.sdk.camera.CameraResult;
import io.gallero.sdk.core.contourdetector.DetectionStatus;
import io.gallero.sdk.ui.ContourOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MultiplePolygonsView extends View implements ContourOverlay {
    /**
     * Length in milliseconds of the stroke fade started by startAnimation.
     */
    public static final int ANIMATION_DURATION = 250;

    /**
     * Lets ObjectAnimator drive Paint.setAlpha and read Paint.getAlpha by name, so startAnimation
     * can animate the stroke alpha.
     */
    public static final Property<Paint, Integer> ALPHA_PROPERTY = Property.of(Paint.class, int.class, "alpha");

    /**
     * Each entry is one mapped polygon as 16 floats, x then y for eight points; read by
     * dispatchDraw and rebuildPath and replaced as a whole in setPolygons.
     */
    public List<float[]> polygons = new ArrayList<>();
    public Paint fillPaint;
    public Paint fillPaintOK;
    public Paint strokePaint;
    public Paint strokePaintOK;
    public QuadTransform transformer;
    /**
     * hasFill and hasFillOK decide whether dispatchDraw fills the path; they stay false until a
     * non-transparent fill color is set, even though init gives the fill paints a green color.
     */
    public boolean hasFill = false;
    public boolean hasFillOK = false;
    public Path path;

    public ObjectAnimator alphaAnimator;

    public MultipleObjectsScanner.ResultHandler detectionListener = new MultipleObjectsScanner.ResultHandler() {

        @Override
        public boolean handle(CameraResult<? extends MultipleObjectsScanner.DetectionResult, ? extends LicenseException> result) {
            // Only successful results are handled; any other result leaves the view untouched, and
            // every path returns false.
            if (result instanceof CameraResult.CameraResultSuccess) {
                CameraResult.CameraResultSuccess<? extends MultipleObjectsScanner.DetectionResult> success = (CameraResult.CameraResultSuccess<? extends MultipleObjectsScanner.DetectionResult>) result;
                MultipleObjectsScanner.DetectionResult detectionResult = success.getValue();
                // Skip frames while a previous update is still pending
                if (!animating.compareAndSet(false, true))
                    return false;
                // post moves the update onto the UI thread, so the list, the path and the animator
                // change only there; the flag set above stays true until this runnable clears it.
                post(new Runnable() {
                    public void run() {
                        // Nothing shown and nothing found needs no redraw, but the flag must still
                        // be cleared here or every later frame would be dropped by the
                        // compareAndSet above.
                        if (detectionResult.getPolygons().isEmpty() && getPolygons(MultiplePolygonsView.this).isEmpty()) {
                            animating.set(false);
                            return;
                        }
                        setPolygons(detectionResult.getPolygons());
                    }
                });
                return false;
            }
            return false;
        }
    };

    /**
     * Only DetectionStatus.OK switches dispatchDraw to the OK paints; the field starts as
     * ERROR_NOTHING_DETECTED.
     */
    public DetectionStatus status = DetectionStatus.ERROR_NOTHING_DETECTED;

    /**
     * Keeps updates from stacking: set by the handler before posting, cleared at the end of setPolygons
     * or when the fade animator ends or is cancelled.
     */
    public AtomicBoolean animating;

    /**
     * Returns the live list, not a copy, so callers see later changes.
     */
    public static List<float[]> getPolygons(MultiplePolygonsView view) {
        return view.polygons;
    }

    public MultiplePolygonsView(Context context) {
        super(context);

        this.animating = new AtomicBoolean(false);

        this.init(context, null);
    }

    public MultiplePolygonsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.animating = new AtomicBoolean(false);

        this.init(context, attrs);
    }

    public final void startAnimation() {
        // Given only an end value, ObjectAnimator starts from the current stroke alpha read
        // through ALPHA_PROPERTY and runs down to 0; only strokePaint is faded.
        this.alphaAnimator = ObjectAnimator.ofInt(this.strokePaint, ALPHA_PROPERTY, 0);
        this.alphaAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // Changing a Paint does not redraw by itself, so each animation frame
                        // invalidates the view.
                        invalidate();
                    }
                }
        );

        this.alphaAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        animating.set(false);

                        super.onAnimationCancel(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating.set(false);
                        polygons.clear();
                        invalidate();

                        super.onAnimationEnd(animation);
                    }
                }
        );

        this.alphaAnimator.setDuration(ANIMATION_DURATION);
        this.alphaAnimator.start();
    }

    public final void init(Context context, AttributeSet attrs) {
        this.strokePaint = new Paint();
        this.strokePaint.setColor(Color.WHITE);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // Stroke width starts from the polygon_stroke_width dimension; readAttributes may replace
        // it.
        this.strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.polygon_stroke_width));
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        this.fillPaint = new Paint();
        this.fillPaint.setColor(Color.GREEN);
        this.fillPaint.setStyle(Paint.Style.FILL);

        this.strokePaintOK = new Paint();
        this.strokePaintOK.setColor(Color.WHITE);
        this.strokePaintOK.setStyle(Paint.Style.STROKE);
        this.strokePaintOK.setStrokeWidth(getResources().getDimension(R.dimen.polygon_stroke_width));
        this.strokePaintOK.setAntiAlias(true);
        this.strokePaintOK.setStrokeCap(Paint.Cap.SQUARE);
        this.fillPaintOK = new Paint();
        this.fillPaintOK.setColor(Color.GREEN);
        this.fillPaintOK.setStyle(Paint.Style.FILL);

        this.transformer = new QuadTransform();
        this.path = new Path();

        // Without attributes, as in the one-argument constructor, the defaults above stand: white
        // strokes and no fill drawn.
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    /**
     * Traces each stored array as an open outline: for a 16-float array, moveTo the first point,
     * then lineTo the next seven; an odd-length array would index past its end.
     */
    public final void rebuildPath() {
        this.path.rewind();

        for (float[] polygon : this.polygons) {
            this.path.moveTo(polygon[0], polygon[1]);

            for (int i = 2; i < polygon.length; i += 2) {
                this.path.lineTo(polygon[i], polygon[i + 1]);
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // All three choices follow status, so fill paint, stroke paint and the fill switch change
        // together on the next draw.
        Paint tmpFillPaint = this.status == DetectionStatus.OK ? this.fillPaintOK : this.fillPaint;
        Paint tmpStrokePaint = this.status == DetectionStatus.OK ? this.strokePaintOK : this.strokePaint;
        boolean tmpHasFill = this.status == DetectionStatus.OK ? this.hasFillOK : this.hasFill;

        if(!this.polygons.isEmpty()) {
            if (tmpHasFill) {
                canvas.drawPath(this.path, tmpFillPaint);
            }

            for (float[] polygon : this.polygons) {
                // Strokes come straight from the stored arrays through Canvas.drawLines, which
                // reads them as x0,y0,x1,y1 groups; the path serves only the fill.
                canvas.drawLines(polygon, tmpStrokePaint);
            }
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PolygonView);

        try {
            // A transparent fill, the default, turns fill off; any other color turns it on.
            int fillColor = a.getColor(R.styleable.PolygonView_polygonFillColor, Color.TRANSPARENT);
            this.hasFill = (fillColor != Color.TRANSPARENT);
            this.fillPaint.setColor(fillColor);

            int strokeColor = a.getColor(R.styleable.PolygonView_polygonStrokeColor, Color.WHITE);
            this.strokePaint.setColor(strokeColor);

            // The OK colors default to the colors just read, so attributes giving only a green
            // polygonFillColor also fill green while status is OK.
            int fillColorOK = a.getColor(R.styleable.PolygonView_polygonFillColorOK, fillColor);
            this.hasFillOK = (fillColorOK != Color.TRANSPARENT);
            this.fillPaintOK.setColor(fillColorOK);

            int strokeColorOK = a.getColor(R.styleable.PolygonView_polygonStrokeColorOK, strokeColor);
            this.strokePaintOK.setColor(strokeColorOK);

            // One stroke width serves both stroke paints.
            float strokeWidth = a.getDimension(R.styleable.PolygonView_polygonStrokeWidth, getResources().getDimension(R.dimen.polygon_stroke_width));
            this.strokePaint.setStrokeWidth(strokeWidth);
            this.strokePaintOK.setStrokeWidth(strokeWidth);
        } finally {
            // recycle in finally releases the TypedArray even if a lookup throws.
            a.recycle();
        }
    }

    public void setPolygons(List<Polygon> polygons) {
        // Going from shown to empty starts a fade; every other case replaces the list at once. For
        // example, with two polygons shown and an empty result, the fade starts and both stay
        // drawn until it ends.
        if (polygons.isEmpty() && !this.polygons.isEmpty()) {
            // A fade already running keeps going; this frame only releases the flag.
            if (alphaAnimator != null && alphaAnimator.isRunning()) {
                // The polygons shown are already fading out.
                this.animating.set(false);
                return;
            }

            // Fade out the stroke once the polygons disappear
            startAnimation();
        } else {
            if (alphaAnimator != null) {
                alphaAnimator.cancel();
                alphaAnimator = null;
            }
            // A fade stopped midway leaves the stroke partly transparent, so full alpha is
            // restored before the new polygons are drawn.
            this.strokePaint.setAlpha(255);
            this.polygons.clear();

            for (Polygon polygon : polygons) {
                // Room for eight points, x and y each; mapPointsToArray writes the mapped polygon
                // into it using the bounds set in onSizeChanged.
                float[] transformedPolygon = new float[8 * 2];
                this.transformer.mapPointsToArray(polygon.getPolygonF(), transformedPolygon);
                this.polygons.add(transformedPolygon);
                // The path is rebuilt only when some fill is enabled, since only the fill draws
                // it.
                if (this.hasFill || this.hasFillOK) {
                    this.rebuildPath();
                }
            }
        }

        // Cleared after either branch, including right after a fade starts, so the next frame is
        // accepted while the fade runs: an empty frame then hits the running-fade check, a
        // non-empty one cancels the fade.
        this.animating.set(false);

        this.invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Points are mapped once when they arrive, so polygons already stored keep their old
        // coordinates after a resize.
        this.transformer.setBounds(0, 0, w, h);
    }

    public void setFillColor(int color) {
        // Color.TRANSPARENT turns the fill off for the non-OK status; any other color turns it on.
        this.hasFill = (color != Color.TRANSPARENT);
        this.fillPaint.setColor(color);
        this.invalidate();
    }

    public void setFillColorOK(int color) {
        this.hasFillOK = (color != Color.TRANSPARENT);
        this.fillPaintOK.setColor(color);
        this.invalidate();
    }

    public void setStrokeColor(int color) {
        this.strokePaint.setColor(color);
        this.invalidate();
    }

    public void setStrokeColorOK(int color) {
        this.strokePaintOK.setColor(color);
        this.invalidate();
    }

    /**
     * Applies to both stroke paints, as readAttributes does.
     */
    public void setStrokeWidth(float width) {
        this.strokePaint.setStrokeWidth(width);
        this.strokePaintOK.setStrokeWidth(width);
        this.invalidate();
    }
}
