/*
 * Implements BreadcrumbFactory by passing each request straight to the Breadcrumbs helper, so both
 * the breadcrumb for a move and the empty breadcrumb come from there.
 */
package analytics2

import analytics.core.AnalyticsManager
import de.torvonia.common.analytics.base.breadcrumb.Breadcrumb
import de.torvonia.common.analytics.base.breadcrumb.BreadcrumbFactory
import de.torvonia.common.analytics.base.breadcrumb.Breadcrumbs

class AnalyticsBreadcrumbFactory(private val analyticsManager: AnalyticsManager) : BreadcrumbFactory {
    override fun newBreadcrumb(from: String, to: String): Breadcrumb {
        // Builds the breadcrumb for a move between the two names through Breadcrumbs.newBreadcrumb.
        return Breadcrumbs.newBreadcrumb(from, to)
    }

    /**
     * Returns the empty breadcrumb from Breadcrumbs, for when there is no move to record.
     */
    override fun empty(): Breadcrumb {
        return Breadcrumbs.empty()
    }
}
