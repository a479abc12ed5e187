package de.torvonia.amg.odata.model.certificates

import de.torvonia.common.network.odata.ODataNavigation

/**
 * Runtime instance of [ODataNavigation], used as the qualifier when looking up the adapter
 * for navigation entities.
 */
class ODataNavigationAnnotation: ODataNavigation {
    override fun annotationType(): Class<out Annotation> {
        return ODataNavigation::class.java
    }

    /**
     * This equals any ODataNavigation instance, so the adapter lookup matches the annotation
     * declared on the property. hashCode stays constant to agree with it.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ODataNavigation) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "@de.torvonia.common.network.odata.ODataNavigation()"
    }
}
