/*
 * Immutable UI snapshot for the overview screen; defaults describe an idle, online screen with no
 * certificates.
 */
package de.torvonia.amg.certificates.overview

import androidx.compose.runtime.Immutable
import de.torvonia.amg.odatamodel.model.ActiveCertificate

@Immutable
public data class CertificatesOverviewState(
    val showProgress: Boolean = false,
    val isOnline: Boolean = true,
    val certificates: List<ActiveCertificate> = emptyList()
)
