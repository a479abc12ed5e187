/*
 * Receives license failures as raw status and feature codes; the default handle does nothing.
 */
package io.gallero.sap

interface SDKLicenseErrorHandler {
    fun handle(statusCode: Int, featureCode: Int, errorMessage: String) {}
}
