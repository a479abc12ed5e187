/*
 * Stand-in for SimpleCameraHost of the CWAC camera library (not served by Maven Central): the
 * default host, choosing the back or front camera and the largest sizes. Only the members that
 * the scanner SDK's camera engine calls or overrides.
 */
package com.commonsware.cwac.camera;

import android.content.Context;
import android.hardware.Camera;

import java.util.List;

public class SimpleCameraHost implements CameraHost {

    private final Context context;

    public SimpleCameraHost(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public int getCameraId() {
        int wanted = useFrontFacingCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    @Override
    public boolean useFrontFacingCamera() {
        return false;
    }

    @Override
    public boolean useFullBleedPreview() {
        return false;
    }

    @Override
    public Camera.Size getPreviewSize(int displayOrientation, int width, int height, Camera.Parameters parameters) {
        // Ignores the orientation and view size and takes the largest supported size by area; the
        // library's host instead picks the size whose aspect best fits the view.
        return largest(parameters.getSupportedPreviewSizes(), parameters.getPreviewSize());
    }

    @Override
    public Camera.Size getPictureSize(PictureTransaction xact, Camera.Parameters parameters) {
        return largest(parameters.getSupportedPictureSizes(), parameters.getPictureSize());
    }

    @Override
    public Camera.Parameters adjustPreviewParameters(Camera.Parameters parameters) {
        return parameters;
    }

    @Override
    public RecordingHint getRecordingHint() {
        return RecordingHint.NONE;
    }

    @Override
    public Camera.ShutterCallback getShutterCallback() {
        return null;
    }

    /**
     * The JPEG is dropped here, where the library's host writes it to a photo file.
     */
    @Override
    public void saveImage(PictureTransaction xact, byte[] image, int orientation) {
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    private static Camera.Size largest(List<Camera.Size> sizes, Camera.Size fallback) {
        Camera.Size result = fallback;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (result == null || (long) size.width * size.height > (long) result.width * result.height) {
                    result = size;
                }
            }
        }
        return result;
    }
}
