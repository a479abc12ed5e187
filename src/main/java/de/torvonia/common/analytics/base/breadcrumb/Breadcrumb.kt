package de.torvonia.common.analytics.base.breadcrumb

/**
 * An analytic object that keeps track of a user's navigation as they
 * move through the app.
 */
interface Breadcrumb {

    /**
     * Provide a baseline message for the breadcrumb.
     */
    fun withMessage(message: String): Breadcrumb

    /**
     * Sets the category of this breadcrumb.
     * @param category the category of this breadcrumb.
     */
    fun withCategory(category: BreadcrumbCategory): Breadcrumb

    /**
     * Gives this breadcrumb a level.
     * @param level the severity level of this breadcrumb.
     */
    fun withLevel(level: BreadcrumbLevel): Breadcrumb

    /**
     * Submits the breadcrumb. This should be the last call after
     * configuring this breadcrumb.
     */
    fun submit()

    /**
     * Attaches a key/value pair of data to the breadcrumb.
     */
    fun withData(key: String, value: Any): Breadcrumb

    /**
     * A category classifies this breadcrumb.
     */
    interface BreadcrumbCategory {
        /**
         * For Breadcrumbs.DefaultCategory this is the enum constant's name, such as "NAVIGATION".
         */
        fun getName(): String
    }

    /**
     * A level is an integer value that is used to classify the severity of this crumb.
     */
    interface BreadcrumbLevel {
        /**
         * For Breadcrumbs.DefaultLevel a higher value means a more severe crumb, ranging from 2 to
         * 7.
         */
        fun getValue(): Int
    }
}
