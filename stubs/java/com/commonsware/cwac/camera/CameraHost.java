/*
 * Stand-in for the host interface of the CWAC camera library (com.commonsware.cwac:camera), which
 * Maven Central does not serve. Only the members that the scanner SDK's camera engine calls or
 * overrides, written from those callers.
 */
package com.commonsware.cwac.camera;

import android.hardware.Camera;

public interface CameraHost extends Camera.AutoFocusCallback {

    enum RecordingHint {
        STILL_ONLY,
        VIDEO_ONLY,
        ANY,
        NONE
    }

    /** The id of the camera to open. */
    int getCameraId();

    boolean useFrontFacingCamera();

    /** Whether the preview fills the view (cropping) instead of fitting in it. */
    boolean useFullBleedPreview();

    Camera.Size getPreviewSize(int displayOrientation, int width, int height, Camera.Parameters parameters);

    Camera.Size getPictureSize(PictureTransaction xact, Camera.Parameters parameters);

    Camera.Parameters adjustPreviewParameters(Camera.Parameters parameters);

    RecordingHint getRecordingHint();

    Camera.ShutterCallback getShutterCallback();

    /** The JPEG of a taken picture, with its orientation in degrees. */
    void saveImage(PictureTransaction xact, byte[] image, int orientation);
}
