/*
 * Stand-in for CameraView of the CWAC camera library (com.commonsware.cwac:camera), which Maven
 * Central does not serve: a view that opens the camera of its host (android.hardware.Camera),
 * shows the preview in a TextureView, focuses, zooms and takes pictures. Only the members that the
 * scanner SDK's legacy camera view calls or overrides, written from those callers.
 */
package com.commonsware.cwac.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.IOException;

public class CameraView extends ViewGroup implements Camera.AutoFocusCallback, TextureView.SurfaceTextureListener {

    private CameraHost host;
    private Camera camera;
    private final TextureView previewWidget;
    private SurfaceTexture surfaceTexture;
    private boolean previewing;
    private boolean focusingEnabled = true;
    private int displayOrientation;
    private Camera.Size previewSize;
    private Camera.Size defaultPictureSize;
    private Camera.Size defaultPreviewSize;

    public CameraView(Context context) {
        super(context);
        previewWidget = new TextureView(context);
        previewWidget.setSurfaceTextureListener(this);
        addView(previewWidget);
    }

    // --- host

    public CameraHost getCameraHost() {
        return host;
    }

    public void setCameraHost(CameraHost host) {
        this.host = host;
    }

    /** The view the preview is drawn in. */
    public View getPreviewWidget() {
        return previewWidget;
    }

    // --- lifecycle

    /** Opens the camera and starts the preview once the preview surface exists. */
    public void resumePreview() {
        if (camera != null || host == null) {
            return;
        }
        int id = host.getCameraId();
        if (id < 0) {
            return;
        }
        Camera opened = Camera.open(id);
        if (opened == null) {
            return;
        }
        onCameraOpen(opened);
        if (surfaceTexture != null) {
            startPreview();
        }
    }

    /** Stops the preview and releases the camera. */
    public void pausePreview() {
        closeCamera();
    }

    public void closeCamera() {
        if (camera == null) {
            return;
        }
        if (previewing) {
            stopPreview();
        }
        camera.release();
        camera = null;
    }

    /** Called with the camera once it is open. */
    protected void onCameraOpen(Camera camera) {
        this.camera = camera;
    }

    protected Camera getCamera() {
        return camera;
    }

    /** Sets the preview size and orientation and starts the preview. */
    public void startPreview() {
        if (camera == null || surfaceTexture == null) {
            return;
        }
        displayOrientation = computeDisplayOrientation();
        camera.setDisplayOrientation(displayOrientation);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = defaultPreviewSize != null ? defaultPreviewSize
                : host.getPreviewSize(displayOrientation, getWidth(), getHeight(), parameters);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            previewSize = size;
        }
        camera.setParameters(host.adjustPreviewParameters(parameters));
        try {
            camera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        camera.startPreview();
        previewing = true;
        onPreviewStarted();
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
        }
        previewing = false;
    }

    /** Called after the preview has started. */
    protected void onPreviewStarted() {
    }

    /** Starts the preview again with the current settings. */
    public void restartPreview() {
        stopPreview();
        startPreview();
    }

    /** Lays the preview out again. */
    public void refreshPreview() {
        requestLayout();
    }

    public boolean isPreviewing() {
        return previewing;
    }

    // --- parameters

    public Camera.Parameters getCameraParameters() {
        return camera == null ? null : camera.getParameters();
    }

    /** Applies the parameters on the view's thread. */
    public void setCameraParameters(final Camera.Parameters parameters) {
        post(() -> setCameraParametersSync(parameters));
    }

    public void setCameraParametersSync(Camera.Parameters parameters) {
        if (camera != null && parameters != null) {
            camera.setParameters(parameters);
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        post(() -> setPreviewCallbackSync(callback));
    }

    public void setPreviewCallbackSync(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(callback);
        }
    }

    /** Hands a frame buffer (back) to the camera. */
    public void addCallbackBuffer(byte[] buffer) {
        if (camera != null) {
            camera.addCallbackBuffer(buffer);
        }
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public Camera.Size getDefaultPictureSize() {
        return defaultPictureSize;
    }

    public void setDefaultPictureSize(Camera.Size size) {
        defaultPictureSize = size;
    }

    public Camera.Size getDefaultPreviewSize() {
        return defaultPreviewSize;
    }

    public void setDefaultPreviewSize(Camera.Size size) {
        defaultPreviewSize = size;
    }

    public String getFlashMode() {
        Camera.Parameters parameters = getCameraParameters();
        return parameters == null ? null : parameters.getFlashMode();
    }

    public void setFlashMode(String mode) {
        Camera.Parameters parameters = getCameraParameters();
        if (parameters != null) {
            parameters.setFlashMode(mode);
            setCameraParametersSync(parameters);
        }
    }

    public ZoomTransaction zoomTo(int level) {
        return new ZoomTransaction(camera, level);
    }

    // --- focus

    public boolean isAutoFocusAvailable() {
        return camera != null && previewing && focusingEnabled;
    }

    /** While disabled, autoFocus does nothing. */
    public void setFocusingEnabled(boolean enabled) {
        focusingEnabled = enabled;
    }

    public void autoFocus() {
        if (isAutoFocusAvailable()) {
            camera.autoFocus(this);
        }
    }

    public void cancelAutoFocus() {
        if (camera != null) {
            camera.cancelAutoFocus();
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (host != null) {
            host.onAutoFocus(success, camera);
        }
    }

    // --- pictures

    /** Takes a picture with the transaction's settings and gives the JPEG to the host. */
    public void takePicture(final PictureTransaction xact) {
        if (camera == null || !previewing) {
            throw new IllegalStateException("Preview is not running");
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size pictureSize = defaultPictureSize != null ? defaultPictureSize : host.getPictureSize(xact, parameters);
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        if (xact.getFlashMode() != null) {
            parameters.setFlashMode(xact.getFlashMode());
        }
        camera.setParameters(parameters);
        final int orientation = displayOrientation;
        previewing = false;
        camera.takePicture(xact.getPlaySound() ? host.getShutterCallback() : null, null, (data, cam) -> {
            host.saveImage(xact, data, orientation);
            startPreview();
        });
    }

    // --- layout

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child fills the whole view whatever the preview's aspect ratio, and
        // useFullBleedPreview is never read; the library's CameraView instead scales the preview
        // to fit inside or to fill the view.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    private int computeDisplayOrientation() {
        if (host == null || host.getCameraId() < 0) {
            return 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(host.getCameraId(), info);
        int rotation = Surface.ROTATION_0;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            rotation = windowManager.getDefaultDisplay().getRotation();
        }
        int degrees = rotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    // --- preview surface

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        if (camera != null && !previewing) {
            startPreview();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stopPreview();
        surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
