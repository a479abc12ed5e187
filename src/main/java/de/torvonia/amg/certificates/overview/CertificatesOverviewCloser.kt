/*
 * Single-method contract through which the overview screen's host closes itself.
 */
package de.torvonia.amg.certificates.overview

interface CertificatesOverviewCloser {
    fun close()
}
