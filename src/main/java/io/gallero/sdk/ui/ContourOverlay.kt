/*
 * Marker type with no members; PolygonView implements it as its overlay role.
 */
package io.gallero.sdk.ui

interface ContourOverlay
