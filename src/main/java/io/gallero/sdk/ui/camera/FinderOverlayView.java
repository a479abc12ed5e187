package io.gallero.sdk.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.List;

import io.gallero.sdk.camera.PreviewFitMode;
import kotlin.Pair;

/**
 * The finder over the camera preview: a window, with a stroke around it, in a coloured overlay.
 * The window is placed by the overlay paddings (left, top, right, bottom), which
 * {@link #calculateOverlayPadding()} works out from a fixed finder size or else from the required
 * aspect ratios, inside the finder insets and the safe area. The camera views read the paddings to
 * crop the frames to the finder.
 */
public class FinderOverlayView extends FrameLayout implements FinderView {

    private static final int DEFAULT_OVERLAY_COLOR = 0x88000000;
    private static final int DEFAULT_STROKE_COLOR = Color.WHITE;
    private static final float DEFAULT_STROKE_WIDTH_DP = 2f;

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();
    private final RectF finderRect = new RectF();

    private int overlayColor = DEFAULT_OVERLAY_COLOR;
    private int strokeColor = DEFAULT_STROKE_COLOR;
    private int strokeWidth;

    private int overlayLeftPadding;
    private int overlayTopPadding;
    private int overlayRightPadding;
    private int overlayBottomPadding;

    private int fixedFinderWidth;
    private int fixedFinderHeight;

    private Insets finderInsets = Insets.NONE;
    private Insets safeAreaInsets = Insets.NONE;

    @Nullable
    private List<FinderAspectRatio> requiredAspectRatios = new ArrayList<>();

    private int cameraPreviewWidth;
    private int cameraPreviewHeight;
    @Nullable
    private PreviewFitMode previewFitMode;

    public FinderOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        strokeWidth = Math.round(DEFAULT_STROKE_WIDTH_DP * context.getResources().getDisplayMetrics().density);
        overlayPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        applyPaints();
    }

    private void applyPaints() {
        overlayPaint.setColor(overlayColor);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    // --- appearance

    public int getOverlayColor() {
        return overlayColor;
    }

    public void setOverlayColor(@ColorInt int color) {
        overlayColor = color;
        applyPaints();
        invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(@ColorInt int color) {
        strokeColor = color;
        applyPaints();
        invalidate();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        applyPaints();
        invalidate();
    }

    // --- finder size

    /** A fixed finder width in pixels; 0 lets the aspect ratios decide. */
    public int getFixedFinderWidth() {
        return fixedFinderWidth;
    }

    public void setFixedFinderWidth(int width) {
        fixedFinderWidth = width;
        requestRefresh();
    }

    public int getFixedFinderHeight() {
        return fixedFinderHeight;
    }

    public void setFixedFinderHeight(int height) {
        fixedFinderHeight = height;
        requestRefresh();
    }

    public int getFixedFinderWidthInPx() {
        return fixedFinderWidth;
    }

    public int getFixedFinderHeightInPx() {
        return fixedFinderHeight;
    }

    @Nullable
    public List<FinderAspectRatio> getRequiredAspectRatios() {
        return requiredAspectRatios;
    }

    /** The finder takes the first ratio of the list. */
    public void setRequiredAspectRatios(@Nullable List<FinderAspectRatio> aspectRatios) {
        setRequiredAspectRatiosInternal(aspectRatios);
        requestRefresh();
    }

    @Nullable
    protected List<FinderAspectRatio> getRequiredAspectRatiosInternal() {
        return requiredAspectRatios;
    }

    /** Keeps the ratios without placing the finder again. */
    protected void setRequiredAspectRatiosInternal(@Nullable List<FinderAspectRatio> aspectRatios) {
        requiredAspectRatios = aspectRatios == null ? null : new ArrayList<>(aspectRatios);
    }

    // --- insets

    @NonNull
    public Insets getFinderInsets() {
        return finderInsets;
    }

    /** Space kept free around the finder, in pixels. */
    public void setFinderInset(int left, int top, int right, int bottom) {
        finderInsets = Insets.of(left, top, right, bottom);
        requestRefresh();
    }

    @NonNull
    public Insets getSafeAreaInsets() {
        return safeAreaInsets;
    }

    public void setSafeAreaInsets(@NonNull Insets insets) {
        safeAreaInsets = insets;
        requestRefresh();
    }

    @NonNull
    protected Insets getSumInsets() {
        return Insets.add(finderInsets, safeAreaInsets);
    }

    // --- overlay paddings, read by the camera views

    public int getOverlayLeftPadding() {
        return overlayLeftPadding;
    }

    public void setOverlayLeftPadding(int padding) {
        overlayLeftPadding = padding;
    }

    public int getOverlayTopPadding() {
        return overlayTopPadding;
    }

    public void setOverlayTopPadding(int padding) {
        overlayTopPadding = padding;
    }

    public int getOverlayRightPadding() {
        return overlayRightPadding;
    }

    public void setOverlayRightPadding(int padding) {
        overlayRightPadding = padding;
    }

    public int getOverlayBottomPadding() {
        return overlayBottomPadding;
    }

    public void setOverlayBottomPadding(int padding) {
        overlayBottomPadding = padding;
    }

    // --- camera frame

    @Override
    public void setCameraParameters(int previewWidth, int previewHeight, @NonNull PreviewFitMode previewFitMode) {
        cameraPreviewWidth = previewWidth;
        cameraPreviewHeight = previewHeight;
        this.previewFitMode = previewFitMode;
        requestRefresh();
    }



    // --- placing the finder

    private void requestRefresh() {
        post(this::refreshOverlay);
    }

    /** Places the finder again and redraws. */
    public void refreshOverlay() {
        Insets padding = calculateOverlayPadding();
        setOverlayTopPadding(padding.top);
        setOverlayBottomPadding(padding.bottom);
        setOverlayLeftPadding(padding.left);
        setOverlayRightPadding(padding.right);
        updateFinderRect();
        updateFinderViews();
        invalidate();
        notifyFinderRectChanged();
    }

    /** The size the overlay may use: its measured size. */
    @NonNull
    protected Pair<Integer, Integer> calculateOverlaySize() {
        return new Pair<>(getMeasuredWidth(), getMeasuredHeight());
    }

    /** The area the finder is placed in: the overlay's measured size. */
    @NonNull
    protected Pair<Integer, Integer> calculateFinderAreaSize() {
        return calculateOverlaySize();
    }

    /**
     * The space taken around the finder horizontally and vertically: the finder insets, and on each
     * side the larger of the safe-area inset and the given centring padding.
     */
    @NonNull
    protected Pair<Integer, Integer> calculateFinderPaddings(int leftPadding, int topPadding) {
        int horizontal = finderInsets.left + finderInsets.right
                + Math.max(safeAreaInsets.left, leftPadding) + Math.max(safeAreaInsets.right, leftPadding);
        int vertical = finderInsets.top + finderInsets.bottom
                + Math.max(safeAreaInsets.top, topPadding) + Math.max(safeAreaInsets.bottom, topPadding);
        return new Pair<>(horizontal, vertical);
    }

    /** The largest width and height of the given ratio (width / height) within the space. */
    @NonNull
    protected Pair<Integer, Integer> calculateFinderSizeForRatio(double ratio, int availableHeight, int availableWidth) {
        if (ratio <= 0 || availableHeight <= 0 || availableWidth <= 0) {
            return new Pair<>(Math.max(availableWidth, 0), Math.max(availableHeight, 0));
        }
        int heightForWidth = (int) (availableWidth / ratio);
        if (heightForWidth <= availableHeight) {
            return new Pair<>(availableWidth, heightForWidth);
        }
        return new Pair<>((int) (availableHeight * ratio), availableHeight);
    }

    /**
     * The overlay paddings that place the finder: a fixed size is centred; otherwise the finder
     * takes the first required aspect ratio, as large as the space allows; without either it fills
     * the space inside the insets.
     */
    @NonNull
    protected Insets calculateOverlayPadding() {
        Pair<Integer, Integer> area = calculateFinderAreaSize();
        int width = area.getFirst();
        int height = area.getSecond();
        int topPadding = 0;
        int leftPadding = 0;
        Pair<Integer, Integer> paddings = calculateFinderPaddings(leftPadding, topPadding);
        int availableWidth = width - paddings.getFirst();
        int availableHeight = height - paddings.getSecond();

        int finderWidth;
        int finderHeight;
        if (fixedFinderWidth > 0 && fixedFinderHeight > 0) {
            finderWidth = Math.min(fixedFinderWidth, Math.max(availableWidth, 0));
            finderHeight = Math.min(fixedFinderHeight, Math.max(availableHeight, 0));
        } else if (fixedFinderHeight > 0) {
            finderWidth = Math.max(availableWidth, 0);
            finderHeight = Math.min(fixedFinderHeight, Math.max(availableHeight, 0));
            if (requiredAspectRatios != null && !requiredAspectRatios.isEmpty()) {
                FinderAspectRatio ratio = requiredAspectRatios.get(0);
                Pair<Integer, Integer> size = calculateFinderSizeForRatio(ratio.getWidth() / ratio.getHeight(), finderHeight, availableWidth);
                finderWidth = size.getFirst();
                finderHeight = size.getSecond();
            }
        } else if (fixedFinderWidth > 0) {
            finderWidth = Math.min(fixedFinderWidth, Math.max(availableWidth, 0));
            finderHeight = Math.max(availableHeight, 0);
        } else if (requiredAspectRatios != null && !requiredAspectRatios.isEmpty()) {
            FinderAspectRatio ratio = requiredAspectRatios.get(0);
            Pair<Integer, Integer> size = calculateFinderSizeForRatio(ratio.getWidth() / ratio.getHeight(), availableHeight, availableWidth);
            finderWidth = size.getFirst();
            finderHeight = size.getSecond();
        } else {
            finderWidth = Math.max(availableWidth, 0);
            finderHeight = Math.max(availableHeight, 0);
        }

        int top = finderInsets.top + (availableHeight - finderHeight) / 2 + Math.max(safeAreaInsets.top, topPadding);
        int bottom = finderInsets.bottom + (availableHeight - finderHeight) / 2 + Math.max(safeAreaInsets.bottom, topPadding);
        int left = finderInsets.left + (availableWidth - finderWidth) / 2 + Math.max(safeAreaInsets.left, leftPadding);
        int right = finderInsets.right + (availableWidth - finderWidth) / 2 + Math.max(safeAreaInsets.right, leftPadding);
        return Insets.of(left, top, right, bottom);
    }

    /** The finder window from the overlay paddings. */
    protected void updateFinderRect() {
        finderRect.set(
                overlayLeftPadding,
                overlayTopPadding,
                getWidth() - overlayRightPadding,
                getHeight() - overlayBottomPadding
        );
    }


    /** Lays the children out again over the new finder window. */
    protected void updateFinderViews() {
        requestLayout();
    }

    /** Redraws the views under the finder that crop to it. */
    protected void notifyFinderRectChanged() {
        if (getParent() instanceof android.view.View) {
            ((android.view.View) getParent()).invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        requestRefresh();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (finderRect.isEmpty()) {
            updateFinderRect();
        }
        overlayPath.reset();
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        overlayPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        overlayPath.addRect(finderRect, Path.Direction.CW);
        canvas.drawPath(overlayPath, overlayPaint);
        if (strokeWidth > 0) {
            canvas.drawRect(finderRect, strokePaint);
        }
    }

}
