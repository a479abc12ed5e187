/*
 * Empty final class with only the implicit public no-argument constructor.
 */
package de.torvonia.amg;

public final class PlaceholderK {}
