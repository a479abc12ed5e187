/*
 * Loads the copayment exemption data once the view model is initialized and publishes it as
 * LiveData. It combines the person record from WelreniaRepository, the first exemption from
 * CopaymentExemptionRepository and the display name of the Koin-provided ModuleDescriptor into one
 * CopaymentExemptionData. The loading runs on the io scheduler, and the result is delivered on
 * main, where setting LiveData.value is allowed. The subscription is added to disposables.
 */
package de.torvonia.amg.mydata.copaymentexemption

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.mydata.CopaymentExemptionRepository
import de.torvonia.common.core.ModuleDescriptor
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

@HiltViewModel
internal class CopaymentExemptionViewModel @Inject constructor(
    private val copaymentExemptionRepository: CopaymentExemptionRepository,
    private val welreniaRepository: WelreniaRepository,
) : BaseViewModel() {

    /**
     * This is resolved from Koin on first access, which happens inside the zip function, unlike
     * the repositories, which Hilt injects.
     */
    private val core by lazy {
        KoinJavaComponent.getKoin().get<ModuleDescriptor>()
    }

    @VisibleForTesting
    internal val _exemption = MutableLiveData<CopaymentExemptionData>()
    /**
     * Read-only view of _exemption for the fragment, which stays without a value until loading
     * succeeds.
     */
    internal val exemption: LiveData<CopaymentExemptionData> get() = _exemption

    override fun onInitialized() {
        super.onInitialized()
        // The zip emits only after both sources succeed. If either fails, or if the exemption list
        // is empty, the error reaches onError and is logged, and _exemption is never set.
        Single.zip(
            welreniaRepository.getWelreniaOrFetch(),
            copaymentExemptionRepository.loadExemptions()
        ) { welrenia, copaymentExemption ->
            with(copaymentExemption.firstOrNull() ?: throw IllegalStateException("copaymentExemption must not be empty")) {
                // issuedAt and validUntil are read from that first exemption, the receiver of
                // with.
                CopaymentExemptionData(
                    insurance = core.displayName,
                    kvNr = welrenia.welreniaNumber,
                    name = "${welrenia.firstName} ${welrenia.lastName}",
                    birthday = welrenia.birthDate,
                    copaymaneExceptionIssuedAt = issuedAt,
                    copaymaneExceptionValidUntil = validUntil
                )
            }
        }.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = { AppLogger.logError(it) },
                onSuccess = { _exemption.value = it }
            )
            .addTo(disposables)
    }
}
