/*
 * Stand-in for PictureTransaction of the CWAC camera library (not served by Maven Central): the
 * settings of one picture. Only the members that the scanner SDK sets.
 */
package com.commonsware.cwac.camera;

public class PictureTransaction {

    private final CameraHost host;
    private boolean autoFocus;
    private boolean playSound = true;
    private boolean needsBitmap;
    private String flashMode;

    public PictureTransaction(CameraHost host) {
        this.host = host;
    }

    public CameraHost getHost() {
        return host;
    }

    public boolean getAutoFocus() {
        return autoFocus;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public boolean getPlaySound() {
        return playSound;
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }

    public boolean getNeedsBitmap() {
        return needsBitmap;
    }

    public void setNeedsBitmap(boolean needsBitmap) {
        this.needsBitmap = needsBitmap;
    }

    public String getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(String flashMode) {
        this.flashMode = flashMode;
    }
}
