package de.prilavik.sdk;

/**
 * Receives result strings and user interaction events from PrilavikActivity.
 */
public interface ResultListener {
    void onResultReceived(String result);
    void onUserInteraction();
}
