/*
 * Routes every breadcrumb request through a swappable factory held in this singleton, and supplies
 * default category and severity enums for callers. Until setFactory is called, the factory is a
 * no-op whose breadcrumbs ignore every setting and only write a debug log line on submit, so code
 * can build and submit breadcrumbs before analytics is set up. Each create call reads the current
 * factory, so a replacement applies only to breadcrumbs created after it.
 */
package de.torvonia.common.analytics.base.breadcrumb

import de.torvonia.common.analytics.base.breadcrumb.Breadcrumb.BreadcrumbCategory
import de.torvonia.common.analytics.base.breadcrumb.Breadcrumb.BreadcrumbLevel
import timber.log.Timber

/**
 * Breadcrumbs is a factory for creating breadcrumbs that delegates to a configurable factory.
 */
object Breadcrumbs: BreadcrumbFactory {

    /**
     * Default breadcrumb categories.
     */
    enum class DefaultCategory : BreadcrumbCategory {
        SYSTEM,
        DEBUG,
        USER,
        NAVIGATION,
        ERROR,
        INFO;

        /**
         * Returns the enum constant's own name, e.g. NAVIGATION, as the category name.
         */
        override fun getName(): String {
            return this.name
        }
    }

    /**
     * Severity rises with the value, from VERBOSE at 2 to ASSERT at 7.
     */
    enum class DefaultLevel(private val value: Int) : BreadcrumbLevel {
        VERBOSE(2),
        DEBUG(3),
        INFO(4),
        WARN(5),
        ERROR(6),
        ASSERT(7);

        override fun getValue(): Int {
            return this.value
        }
    }

    /** A breadcrumb that does nothing. Used as a placeholder.
     */
    private val NO_OP_BREADCRUMB = object : Breadcrumb {

        // Every builder method returns this same instance, so chained calls stay on the no-op.
        override fun withMessage(message: String): Breadcrumb {
            return this
        }

        override fun withCategory(category: BreadcrumbCategory): Breadcrumb {
            return this
        }

        override fun withLevel(level: BreadcrumbLevel): Breadcrumb {
            return this
        }

        override fun submit() {
            Timber.d("Invoked Breadcrumb#submit on noOpBreadcrumb")
        }

        override fun withData(key: String, value: Any): Breadcrumb {
            return this
        }
    }

    /** A breadcrumb factory that does nothing. Used as a placeholder.
     */
    private val NO_OP_FACTORY = object : BreadcrumbFactory {

        override fun newBreadcrumb(from: String, to: String): Breadcrumb {
            return NO_OP_BREADCRUMB
        }

        override fun empty(): Breadcrumb {
            return NO_OP_BREADCRUMB
        }
    }

    private var factory: BreadcrumbFactory = NO_OP_FACTORY

    override fun newBreadcrumb(from: String, to: String): Breadcrumb {
        return factory.newBreadcrumb(from, to)
    }

    /**
     * Replaces the factory that breadcrumbs are created with.
     */
    @Synchronized
    fun setFactory(breadcrumbFactory: BreadcrumbFactory) {
        factory = breadcrumbFactory
    }

    override fun empty(): Breadcrumb {
        return factory.empty()
    }
}
