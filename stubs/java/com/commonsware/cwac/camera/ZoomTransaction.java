/*
 * Stand-in for ZoomTransaction of the CWAC camera library (not served by Maven Central): a zoom to
 * one level, with an action run once it is applied.
 */
package com.commonsware.cwac.camera;

import android.hardware.Camera;

public class ZoomTransaction {

    private final Camera camera;
    private final int level;
    private Runnable action;

    ZoomTransaction(Camera camera, int level) {
        this.camera = camera;
        this.level = level;
    }

    public Runnable getAction() {
        return action;
    }

    public void setAction(Runnable action) {
        this.action = action;
    }

    /** Applies the zoom level, then runs the action. */
    public void execute() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                parameters.setZoom(Math.max(0, Math.min(level, parameters.getMaxZoom())));
                camera.setParameters(parameters);
            }
        }
        if (action != null) {
            action.run();
        }
    }
}
