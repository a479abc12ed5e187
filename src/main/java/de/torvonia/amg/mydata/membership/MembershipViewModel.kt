/*
 * Opens membership web links. Both public methods pass a WebLinkType to openWebLink. It loads the
 * link list, picks the entry whose linkId equals the enum's name, and asks domainService to open
 * that URL.
 */
package de.torvonia.amg.mydata.membership

import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.mydata.R
import de.torvonia.amg.odatamodel.model.weblink.WebLinkCustomizing
import de.torvonia.amg.repositories.selfservice.weblink.WebLinkRepository
import de.torvonia.amg.repositories.selfservice.weblink.WebLinkType
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

@HiltViewModel
class MembershipViewModel @Inject constructor(
    private val webLinkRepository: WebLinkRepository,
) : BaseViewModel() {
    fun openMeldzLink() {
        openWebLink(WebLinkType.MELDZ)
    }

    fun openLogeLink() {
        openWebLink(WebLinkType.LOGE)
    }

    /**
     * Matching uses the exact enum name, so LOGE matches only linkId "LOGE". The subscription is
     * added to disposables. Each call starts a new load.
     */
    private fun openWebLink(type: WebLinkType) =
        webLinkRepository.loadWebLinks()
            .doOnSuccess { weblinks: List<WebLinkCustomizing> ->
                val meldzLink = weblinks.firstOrNull { it.linkId == type.name }?.webLink

                // No matching entry or a null webLink leads to the logout-error result instead of
                // opening anything.
                if (meldzLink != null) {
                    domainService.openUrl(meldzLink)
                } else {
                    handleLogoutResult(R.id.logout_error)
                }
            }
            .doOnError {
                // Load failures go to errorHandler here. The empty onError in subscribe keeps
                // RxJava from raising OnErrorNotImplementedException.
                errorHandler.handleThrowable(it)
            }.subscribe({}, {})
            .addTo(disposables)
}
