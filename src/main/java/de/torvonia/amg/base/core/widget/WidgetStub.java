/*
 * Declares an empty final class with no fields or methods of its own.
 */
package de.torvonia.amg.base.core.widget;

public final class WidgetStub {
}
