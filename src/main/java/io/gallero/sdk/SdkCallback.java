/*
 * Declares an empty public class; it has no members and carries no state.
 */
package io.gallero.sdk;

public class SdkCallback {
}
