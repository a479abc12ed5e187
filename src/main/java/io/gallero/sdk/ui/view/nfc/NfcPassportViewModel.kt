/*
 * Runs a two-step passport screen: camera MRZ recognition yields a PassportNfcKey, then an NFC tag
 * read with that key yields passport data that is packed into a scanning result and emitted on the
 * event bus. A validated MRZ result is accepted only after an earlier buffered result already held
 * all of its fields. Acceptance moves screenStateFlow from MRZ to NFC_READY and publishes the key
 * in mrzDataFlow. processNfcTag reads that key, and its failures go to handleNfcError, which picks
 * AUTH_ERROR, ERROR or a Confirmed event. startCamera and canGoBack move the shared state flows
 * between the two steps.
 */
package io.gallero.sdk.ui.view.nfc

import android.net.Uri
import android.nfc.Tag
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.DispatchersProvider
import io.gallero.mrzscanner.model.MRZFieldName
import io.gallero.mrzscanner.model.MRZRecognitionResult
import io.gallero.nfcscanner.passport.NFCDatagroupDG1FieldName
import io.gallero.nfcscanner.passport.NFCDatagroupDG2FieldName
import io.gallero.nfcscanner.passport.PassportNfcData
import io.gallero.nfcscanner.passport.PassportNfcLoadErrorType
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.CameraResult.CameraResultFailure
import io.gallero.sdk.camera.CameraResult.CameraResultSuccess
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.utils.SealedEvent.Confirmed
import io.gallero.sdk.ui.utils.SealedEvent.Dismissed
import io.gallero.sdk.ui.view.mrz.MrzCameraView.MrzCameraViewModel
import io.gallero.sdk.ui.view.nfc.NfcPassportBinder.NfcPassportState
import io.gallero.sdk.ui.view.nfc.entity.Dg1ScanningResult
import io.gallero.sdk.ui.view.nfc.entity.Dg2ScanningResult
import io.gallero.sdk.ui.view.nfc.entity.NfcPassportScanningResult
import io.gallero.sdk.ui.view.nfc.interactor.CheckNfcStateUseCase
import io.gallero.sdk.ui.view.nfc.interactor.NfcLoadException
import io.gallero.sdk.ui.view.nfc.interactor.NfcState
import io.gallero.sdk.ui.view.nfc.interactor.ProcessNfcTagUseCase
import io.gallero.sdk.ui.view.nfc.interactor.SaveNfcPassportImageUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.LoggerFactory
import app.mrz.engine.MrzEngine
import passport.nfc.PassportNfcKey
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale

/**
 * Serves as both the NFC binder view model and the MRZ camera view model, and sends its events
 * through the delegated EventBusImpl.
 */
class NfcPassportViewModel(
    private val checkNfcStateUseCase: CheckNfcStateUseCase,
    private val processNfcTagUseCase: ProcessNfcTagUseCase,
    private val saveNfcPassportImageUseCase: SaveNfcPassportImageUseCase,
    private val passportPhotoSaveCallback: BitmapListener?,
    private val mrzScanner: MrzEngine,
    private val dispatchersProvider: DispatchersProvider,
) : ViewModel(), NfcPassportBinder.NfcPassportViewModel, MrzCameraViewModel, EventBus by EventBusImpl() {
    companion object {
        /**
         * trimResultsIfFull drops the oldest entry once the size reaches this value after an add,
         * so the buffer holds at most 3 results between calls: a fourth add gives size 4, then
         * removeFirst brings it back to 3.
         */
        const val MAX_RECOGNITION_RESULTS = 4
    }

    private val loadingFlow = MutableStateFlow(false)
    /**
     * Returns the backing flow itself, so the UI can also write to it.
     */
    override val processing: MutableStateFlow<Boolean> get() = loadingFlow

    private val torchFlow = MutableStateFlow(false)
    override val flashEnabled: MutableStateFlow<Boolean> get() = torchFlow

    private val scanningFlow = MutableStateFlow(false)
    /**
     * Set true when an MRZ result is accepted while notifyOnSuccess is on, and set false on a
     * camera failure.
     */
    override val resultDialogShown: MutableStateFlow<Boolean> get() = scanningFlow

    override val scanner: MrzEngine get() = mrzScanner

    /**
     * Recent validated MRZ results, used only to confirm a new result against earlier ones;
     * accepting a result clears it.
     */
    private val recognitionResults: MutableList<MRZRecognitionResult> = LinkedList<MRZRecognitionResult>()
    private var notifyOnSuccess = true

    /**
     * Parses the MRZ date fields; for example "05.03.91" parses to 5 March 1991. A two-digit year
     * resolves to within 80 years before and 20 years after the current date.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yy", Locale.GERMAN)

    /**
     * Placeholder key until processMrzResult stores one built from an accepted MRZ result.
     */
    private val mrzDataFlow = MutableStateFlow(PassportNfcKey("", Date(), Date()))
    override fun observeResults(): MutableStateFlow<PassportNfcKey> = mrzDataFlow

    private val nfcStateFlow = MutableStateFlow(NfcState.UNKNOWN)
    override fun observeInteractions(): MutableStateFlow<NfcState> = nfcStateFlow

    private val screenStateFlow = MutableStateFlow(NfcPassportState.MRZ)
    override fun observeState(): MutableStateFlow<NfcPassportState> = screenStateFlow

    /**
     * When false, the photo is not saved and the scanning result carries a null image Uri.
     */
    private var savePhotoEnabled = false

    fun isNotifyOnSuccess(): Boolean = notifyOnSuccess

    /**
     * A success with a null value is ignored. Only results that recognized successfully and passed
     * every check digit count. A first sighting is buffered; a confirmed one is processed and the
     * buffer cleared, so the next key needs fresh confirmation.
     */
    override fun onMrzResult(result: CameraResult<MRZRecognitionResult, LicenseException>) {
        viewModelScope.launch {
            when (result) {
                is CameraResultSuccess -> {
                    val value = result.value ?: return@launch
                    if (value.recognitionSuccessful && value.checkDigits.all { it.successfullyValidated }) {
                        if (isAlreadyRecognized(value)) {
                            if (isNotifyOnSuccess()) {
                                scanningFlow.value = true
                            }
                            // processMrzResult launches its own coroutine and drops the result
                            // unless the screen is still in MRZ.
                            processMrzResult(value)
                            recognitionResults.clear()
                        } else {
                            recognitionResults.add(value)
                            trimResultsIfFull()
                        }
                    }
                }

                is CameraResultFailure -> {
                    scanningFlow.value = false
                    // A camera failure closes the result dialog and ends the flow with Confirmed.
                    emit(Confirmed)
                }

            }
        }
    }

    override fun onCancelClicked() {
        viewModelScope.launch {
            emit(Dismissed)
        }
    }

    fun hideLoadingIndicator() {
        loadingFlow.value = false
    }

    override fun toggleFlash() {
        torchFlow.value = !torchFlow.value
    }

    fun setTorchEnabled(enabled: Boolean) {
        torchFlow.value = enabled
    }

    fun setSavePhotoEnabled(enabled: Boolean) {
        savePhotoEnabled = enabled
    }

    fun setNotifyOnSuccess(enabled: Boolean) {
        notifyOnSuccess = enabled
    }

    /**
     * AUTH_ERROR goes back to MRZ, because the chip rejected the key and the MRZ must be scanned
     * again. NFC_READY, ERROR and LOADING_DATA all become NFC_READY. The loading flag is cleared
     * later by processMrzResult or hideLoadingIndicator.
     */
    override fun startCamera() {
        loadingFlow.value = true
        screenStateFlow.value = when (screenStateFlow.value) {
            NfcPassportState.AUTH_ERROR,
            NfcPassportState.MRZ -> {
                NfcPassportState.MRZ
            }
            else -> NfcPassportState.NFC_READY
        }
        // Each call starts another NFC state collector in viewModelScope.
        updateNfcState()
    }

    /**
     * Always returns true. In MRZ it asks the screen to close with Dismissed; in any later state
     * it goes back to the MRZ step with loading shown.
     */
    override fun canGoBack(): Boolean {
        when (screenStateFlow.value) {
            NfcPassportState.MRZ -> {
                viewModelScope.launch {
                    emit(Dismissed)
                }
            }

            else -> {
                loadingFlow.value = true
                screenStateFlow.value = NfcPassportState.MRZ
            }
        }
        return true
    }

    fun processNfcTag(tag: Tag) {
        // The guard stops a second tag from starting a read while one is in LOADING_DATA. ERROR is
        // allowed so a failed read can be retried with the same key.
        if (screenStateFlow.value == NfcPassportState.NFC_READY || screenStateFlow.value == NfcPassportState.ERROR) {
            val key = mrzDataFlow.value
            screenStateFlow.value = NfcPassportState.LOADING_DATA
            // The extraction runs on the io dispatcher. The catch sits before onEach, so it
            // handles failures from extract, and processPassportNfcData sees only successful data.
            processNfcTagUseCase
                .extract(tag, key)
                .flowOn(dispatchersProvider.io)
                .catch { handleNfcError(it) }
                .onEach(::processPassportNfcData)
                .launchIn(viewModelScope)
        }
    }

    private fun trimResultsIfFull() {
        if (recognitionResults.size >= MAX_RECOGNITION_RESULTS) {
            recognitionResults.removeFirst()
        }
    }

    /**
     * Gives the first entry with the matching key, or null when dg1Data is null or has no such
     * key.
     */
    private fun findDg1Value(passportNfcData: PassportNfcData, type: NFCDatagroupDG1FieldName): String? {
        return passportNfcData.dg1Data?.firstOrNull { it.key == type }?.value
    }

    private fun findDg2IntValue(passportNfcData: PassportNfcData, type: NFCDatagroupDG2FieldName): Int? {
        // A missing, empty or non-numeric value gives null.
        return passportNfcData.dg2Data?.firstOrNull { it.key == type }?.value?.toIntOrNull()
    }

    private fun buildScanningResult(passportNfcData: PassportNfcData, photoImageUri: Uri?): NfcPassportScanningResult {
        val dg1 = Dg1ScanningResult(
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.DocumentType),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.IssuingStateOrOrganization),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.DocumentNumber),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.CheckDigitDocNumber)?.toIntOrNull(),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.OptionalData),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.OptionalData2),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.DateOfBirth6Digit),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.CheckDigitDateOfBirth),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.Sex),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.DateOfExpiry),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.CheckDigitExpiryDate),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.Nationality),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.CheckDigitComposite)?.toIntOrNull(),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.NameOfDocumentHolder),
            findDg1Value(passportNfcData, NFCDatagroupDG1FieldName.CheckDigitOptionalData)?.toIntOrNull()
        )
        val dg2 = Dg2ScanningResult(
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.NumberOfImages),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.Version),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.LengthOfRecord),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.NumberOfFacialImages),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.FacialRecordDataLength),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.NumberOfFeaturePoints),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.Gender),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.EyeColor),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.HairColor),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.FeatureMask),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.Expression),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.PoseAngle),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.PoseAngleUncertainty),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.FaceImageType),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.ImageDataType),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.ImageWidth),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.ImageHeight),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.ImageColorspace),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.SourceType),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.DeviceType),
            findDg2IntValue(passportNfcData, NFCDatagroupDG2FieldName.Quality),
        )
        return NfcPassportScanningResult(dg1, dg2, photoImageUri)
    }

    // True when an earlier result already contained every field of the new one.
    private fun isAlreadyRecognized(newValue: MRZRecognitionResult): Boolean {
        // For example, an earlier result with fields A=1, B=2, C=3 matches a new one with A=1,
        // B=2, but not one with B=5. A new result with no fields matches any earlier result.
        return recognitionResults.any { prev ->
            newValue.fields.all { newField ->
                prev.fields.any { prevField ->
                    newField.value == prevField.value && newField.name == prevField.name
                }
            }
        }
    }

    /**
     * Runs after onMrzResult has confirmed the result, and builds the NFC access key from its
     * document code and dates.
     */
    private fun processMrzResult(result: MRZRecognitionResult) {
        viewModelScope.launch {
            if (screenStateFlow.value != NfcPassportState.MRZ) {
                // ignore result
                return@launch
            }
            loadingFlow.value = false

            val documentCode = result.fields.firstOrNull { it.name == MRZFieldName.DocumentCode }?.value
            val dateOfBirth = result.fields.firstOrNull { it.name == MRZFieldName.DateOfBirth }?.value
            val dateOfExpiry = result.fields.firstOrNull { it.name == MRZFieldName.DateOfExpiry }?.value
            // All three fields are needed to build the key. Without them the state stays MRZ,
            // although the loading flag is already cleared.
            if (documentCode == null || dateOfBirth == null || dateOfExpiry == null) {
                // we have to have all fields
                return@launch
            }

            // The state and key change only after both dates parse. If either date fails to parse,
            // the screen stays in MRZ and keeps its previous key.
            try {
                val parsedDate1 = dateFormat.parse(dateOfBirth)
                val parsedDate2 = dateFormat.parse(dateOfExpiry)

                screenStateFlow.value = NfcPassportState.NFC_READY
                mrzDataFlow.value = PassportNfcKey(
                    documentCode = documentCode,
                    birthDate = parsedDate1,
                    expiryDate = parsedDate2
                )
                // Emitted after mrzDataFlow holds the new key, so listeners see the key that
                // matches this result.
                emit(ScanState.MrzProcessed(result))
            } catch (e: ParseException) {
                return@launch
            }
        }
    }

    /**
     * Every error is logged. A license error emits Confirmed and leaves the state unchanged. An
     * authentication failure sets AUTH_ERROR, which startCamera turns back into MRZ. Any other
     * error sets ERROR, which lets processNfcTag retry.
     */
    private fun handleNfcError(error: Throwable) {
        LoggerFactory.getLogger().logException(error)
        if (error is NfcLoadException && error.errorType == PassportNfcLoadErrorType.LICENSE_ERROR) {
            viewModelScope.launch {
                emit(Confirmed)
            }
        } else if (error is NfcLoadException && error.errorType == PassportNfcLoadErrorType.AUTHENTICATE_FAIL) {
            screenStateFlow.value = NfcPassportState.AUTH_ERROR
        } else {
            screenStateFlow.value = NfcPassportState.ERROR
        }
    }

    private fun processPassportNfcData(passportNfcData: PassportNfcData) {
        val photo = passportNfcData.dg2Image
        // The callback gets the photo even when it is null.
        passportPhotoSaveCallback?.onBitmapCaptured(photo)
        if (photo != null && savePhotoEnabled) {
            // The photo is saved on the io dispatcher. A save failure goes through handleNfcError,
            // so no NfcScanned event is emitted for that read.
            saveNfcPassportImageUseCase
                .saveNfcPassportImage(photo)
                .flowOn(dispatchersProvider.io)
                .catch { handleNfcError(it) }
                .onEach { photoImageUri ->
                    emit(ScanState.NfcScanned(buildScanningResult(passportNfcData, photoImageUri)))
                }
                .launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                emit(ScanState.NfcScanned(buildScanningResult(passportNfcData, null)))
            }
        }

    }

    /**
     * Copies every NFC state emitted by the use case into nfcStateFlow for the UI.
     */
    private fun updateNfcState() {
        checkNfcStateUseCase
            .checkNfcState()
            .onEach { nfcStateFlow.value = it }
            .launchIn(viewModelScope)
    }

    init {
        // Checks NFC availability as soon as the view model is created, before startCamera is ever
        // called.
        updateNfcState()
    }

}
