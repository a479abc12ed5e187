/*
 * Marker type for values sent through EventBus; it declares no members.
 */
package io.gallero.sdk.ui.utils

interface Event
