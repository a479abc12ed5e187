package de.torvonia.common.analytics.base.breadcrumb

/**
 * Breadcrumbs delegates to an implementation of this that is installed through setFactory.
 */
interface BreadcrumbFactory {

    /**
     * Creates a breadcrumb from the given origin to the given destination.
     */
    fun newBreadcrumb(from: String, to: String): Breadcrumb

    /**
     * Returns an empty breadcrumb.
     */
    fun empty(): Breadcrumb
}
