/*
 * Declares an empty final class with no members.
 */
package de.torvonia.amg.domain;

public final class DomainPlaceholder {
}
