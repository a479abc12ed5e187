/*
 * Drives the pregnancy companion screens. It loads a Timeline from the repository while the object
 * is being built and keeps the due date, the multiple-birth flag and the setup flags in
 * progressState. From those it derives the week list, the current week and the protection range
 * into uiState for the UI. Date and multiple-birth edits change uiState only, for preview, until
 * onSetupConfirmed persists them through saveCalendarSettings and rebuilds the weeks. Dialogs are
 * shown by assigning to loadingState, and screen-side actions such as the date picker and closing
 * are dispatched through screenEvents. The actions that rebuild the week list do nothing while
 * currentPregnancy is null.
 */
package de.torvonia.amg.pregnancycompanion

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cafe.adriel.voyager.androidx.AndroidScreen
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.amg.pregnancycompanion.ui.PregnancyCompanionContactScreen
import de.torvonia.amg.pregnancycompanion.ui.PregnancyCompanionOnboardingScreen
import de.torvonia.amg.pregnancycompanion.ui.PregnancyCompanionSetupScreen
import de.torvonia.amg.pregnancycompanion.ui.PregnancyCompanionTimelineScreen
import de.torvonia.amg.pregnancycompanion.usecases.BuildTimelineUseCase
import de.torvonia.amg.pregnancycompanion.usecases.GetContactNumberUseCase
import de.torvonia.amg.pregnancycompanion.usecases.GetCurrentWeekNumberUseCase
import de.torvonia.amg.pregnancycompanion.usecases.GetProtectionRangeUseCase
import de.torvonia.amg.pregnancycompanion.usecases.GetTimelineScannerDocumentCategoriesUseCase
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.components.dialogs.ErrorDialog
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.navigation.NavigationHandler
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import kotlinx.coroutines.launch
import ui.message.ErrorNotice
import timber.log.Timber
import java.time.ZonedDateTime
import app.timeline2.Timeline
import app.timeline2.TimelineProtectionRange
import timeline.TimelineRepository

/**
 * Collaborators are injected. The use cases compute the weeks, the current week number, the
 * protection range, the contact number and the scanner categories, and this class only combines
 * their results into state.
 */
class PregnancyCompanionViewModel(
    private val repository: TimelineRepository,
    private val mainNavigator: Navigator,
    private val timelineWeeksUseCase: BuildTimelineUseCase,
    private val protectionRangeDateUseCase: GetProtectionRangeUseCase,
    private val currentWeekNumberUseCase: GetCurrentWeekNumberUseCase,
    private val contactNumberUseCase: GetContactNumberUseCase,
    private val scannerDocumentCategoriesUseCase: GetTimelineScannerDocumentCategoriesUseCase,
    private val viewModelNavigator: NavigationHandler,
) : BaseViewModel() {

    /**
     * Set only after a successful repository load. While it is null, the reset, confirm and
     * timeline actions are silently skipped.
     */
    private var currentPregnancy: Timeline? = null
    /**
     * Stays empty until the asynchronous load succeeds. A click before that, or with an unknown
     * key, looks up null and passes null on to the document scanner navigation.
     */
    private var scannerDocumentCategories: Map<String, ScannerDocumentCategory?> = emptyMap()
    /**
     * Protection-range entries from the loaded Timeline, passed into every protection range
     * calculation. It stays empty if loading failed.
     */
    private var timelineItems: List<TimelineProtectionRange> = emptyList()

    val navigationEvents = viewModelNavigator.navigationEvents()

    val screenEvents = ViewBroadcaster<PregnancyCompanionCallbacks>()
    val snackbarMessages: MutableLiveData<SnackbarEvent> = MutableLiveData(SnackbarEvent.DismissEvent)

    val uiState = AtomicStateHolder(PregnancyCompanionState())
    /**
     * updateWeekTimeline replaces this with a fresh LazyListState instead of scrolling the
     * existing one, so the list starts at the computed index.
     */
    val listState = AtomicStateHolder(LazyListState(0, 0))
    private val contactDialogState = AtomicStateHolder(PregnancyCompanionContactState())

    val contactState
        get() = contactDialogState

    /**
     * Picks the start screen from the persisted show-only-timeline flag. Once onTimelineClicked or
     * onSetupConfirmed has stored true, the timeline opens directly instead of onboarding.
     */
    val homeScreen: AndroidScreen
        get() = when {
            progressState.isPregnancyShowOnlyTimeline -> PregnancyCompanionTimelineScreen()
            else -> PregnancyCompanionOnboardingScreen()
        }

    /**
     * loadPregnancy is not launched in a coroutine, so the repository call runs during
     * construction, and a failure sets the error dialog before any screen reads state.
     */
    init {
        observeNetworkStatus()
        loadPregnancy()
    }

    /**
     * Stores date 0 with all flags false, which setupCalendar and refreshTimeline treat as "no
     * setup". It then rebuilds the weeks without a due date, so no scroll target or banner is set,
     * and closes the screen.
     */
    private fun resetSetup() {
        currentPregnancy?.let { pregnancy ->
            saveCalendarSettings(0, false, false, false)
            updateWeekTimeline(pregnancy, expectedDate = null, false, false, false)
            closeScreenAction()
        }
    }

    /**
     * Restores the editable setup state from persisted progress and discards unconfirmed picker
     * changes. A stored 0 means no date: the due date becomes null and the protection range
     * becomes (null, null).
     */
    private fun setupCalendar() {
        val selectedDate = progressState.pregnancyExpectedDateOfBirth
        uiState.update { state ->
            state.copy(
                expectedDateOfBirth = if (selectedDate == 0L) null else DateTimeUtils.toZonedDateTime(selectedDate),
                hasMultipleBirth = progressState.isPregnancyMultipleBirth
            )
        }
        if (selectedDate != 0L) {
            updateTimeline(
                expectedDate = DateTimeUtils.toZonedDateTime(progressState.pregnancyExpectedDateOfBirth),
                progressState.isPregnancyMultipleBirth,
                timelineItems
            )
        } else {
            uiState.update { it.copy(protectionRangeDate = Pair(null, null)) }
        }
        setCalendarLabel(
            false,
            ErrorNotice.Custom(R.string.pregnancy_companion_setup_calendar_label_ax),
        )

        // Clears loadingState, which dismisses any dialog currently shown.
        loadingState.value = null
    }

    /**
     * onCloseClicked checks applyButtonState.enabled to decide whether to warn about unsaved
     * changes. Callers pass true after a date or multiple-birth change, and false after setup is
     * restored or confirmed.
     */
    private fun setCalendarLabel(isConfirmed: Boolean, errorMessage: ErrorNotice) {
        uiState.update {
            it.copy(
                applyButtonState = ButtonState(isConfirmed, errorMessage)
            )
        }
    }

    /**
     * The primary button runs onButtonClick, and closing the dialog clears loadingState.
     */
    private fun showMessageDialog(
        title: Message,
        message: Message,
        buttonText: Message,
        onButtonClick: () -> Unit,
    ) {
        loadingState.value =
            CustomDialog(
                title = title,
                message = message,
                primaryButton = buttonText,
                onPrimaryButtonClick = onButtonClick,
            ) { loadingState.value = null }
    }

    /**
     * With onRepeat, the message mentions retrying and a neutral button calls onRepeat. Without
     * it, only the main button remains, which closes the screen. The dialog cannot be dismissed by
     * cancelling.
     */
    private fun showErrorDialog(onRepeat: (() -> Unit)?) {
        loadingState.value = ErrorDialog(
            message = Message.Id(
                if (onRepeat != null) R.string.internal_error_with_repeat else R.string.internal_error
            ),
            neutralButton = if (onRepeat != null) Message.Id(R.string.dialog_repeat) else null,
            onButtonClick = { closeScreenAction() },
            onNeutralClick = onRepeat,
            cancelable = false,

            ) { loadingState.value = null }
    }

    fun onScannerDocumentCategoryClicked(scannerDocumentCategoryKey: String) {
        val scannerDocumentCategory =
            scannerDocumentCategories[scannerDocumentCategoryKey]
        domainService.navigateToDocumentScanner(scannerDocumentCategory)
    }

    fun openPregnancyInfo() {
        domainService.openUrl("https://www.insurer.example/pk/leistungen/schwangerschaft-geburt/")
    }

    fun openUrl(url: String) {
        domainService.openUrl(url)
    }

    fun openMidwifeSearch() {
        domainService.openUrl("https://www.insurer.example/pk/cl/uni/medizin-versorgung/hebammensuche/")
    }

    /**
     * The flag is stored first and the state is then read back for the current due date. The
     * protection range and the confirm button are updated only when a date is already chosen;
     * otherwise the flag waits until onDateChosen uses it.
     */
    fun updateDateSelection(multipleChildren: Boolean) {
        uiState.update { state ->
            state.copy(hasMultipleBirth = multipleChildren)
        }
        val dueDate = uiState.state().expectedDateOfBirth
        if (dueDate != null) {
            updateTimeline(
                dueDate,
                multipleChildren,
                timelineItems
            )
            setCalendarLabel(
                true,
                ErrorNotice.UnknownError,
            )
        }
    }

    /**
     * setupCalendar runs before navigating back, so edits that were never confirmed are dropped
     * from uiState.
     */
    fun onNavigateBack() = viewModelScope.launch {
        setupCalendar()
        viewModelNavigator.navigateBack()
    }

    fun onNavigateToCompanionSetup() = viewModelScope.launch {
        viewModelNavigator.navigate(PregnancyCompanionSetupScreen())
    }

    /**
     * loadContactData starts its own coroutine and returns at once, so navigation does not wait.
     * The contact screen sees isLoading until the number arrives.
     */
    fun onNavigateToContact() = viewModelScope.launch {
        loadContactData()
        viewModelNavigator.navigate(PregnancyCompanionContactScreen())
    }

    fun onNavigateToTimeline() = viewModelScope.launch {
        viewModelNavigator.navigate(PregnancyCompanionTimelineScreen())
    }

    fun openParentalLeaveLink() {
        domainService.openUrl("https://www.bmfsfj.de/bmfsfj/themen/familie/familienleistungen/elternzeit/elternzeit-73832")
    }

    fun openHighRiskLink() {
        domainService.openUrl("https://www.insurer.example/pk/leistungen/schwangerschaft-geburt/risikoschwangerschaft/")
    }

    private fun showLeaveAppDialog() {
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.dialog_leave_app),
            primaryButton = Message.Id(R.string.yes),
            secondaryButton = Message.Id(R.string.no),
            onPrimaryButtonClick = {
                mainNavigator.openExternalApp(
                    "https://play.google.com/store/apps/details?id=com.example.pregnancycompanion"
                )
            },
            onClose = { loadingState.value = null }
        )
    }

    /**
     * Warns only when there are unconfirmed date or multiple-birth changes; otherwise it closes at
     * once.
     */
    fun onCloseClicked() {
        if (uiState.state().applyButtonState.enabled) {
            showMessageDialog(
                title = Message.Id(R.string.pregnancy_companion_setup_close_dialog_title),
                message = Message.Id(R.string.pregnancy_companion_setup_close_dialog_message),
                buttonText = Message.Id(R.string.pregnancy_companion_setup_close_dialog_primary_btn),
            ) { closeScreenAction() }
        } else {
            closeScreenAction()
        }
    }

    fun onLeaveAppClicked() {
        showLeaveAppDialog()
    }

    /**
     * Skips setup: it persists show-only-timeline with no date and setup incomplete, then opens
     * the timeline without a due date. Later starts go straight to the timeline through
     * homeScreen.
     */
    fun onTimelineClicked() {
        currentPregnancy?.let { pregnancy ->
            saveCalendarSettings(0, false, false, true)
            updateWeekTimeline(pregnancy, expectedDate = null, false, false, true)
            onNavigateToTimeline()
        }
    }

    /**
     * The picker preselects the chosen date or today, limits selection by
     * createCalendarConstraints, and sends the picked millis to onDateChosen.
     */
    fun showDatePicker() {
        screenEvents.dispatch {
            showDatePicker(
                computeSelectedDateMillis(),
                createCalendarConstraints(),
                onPositiveClick = this@PregnancyCompanionViewModel::onDateChosen
            )
        }
    }

    fun onResetClicked() {
        showMessageDialog(
            title = Message.Id(R.string.pregnancy_companion_reset_dialog_title),
            message = Message.Id(R.string.pregnancy_companion_reset_dialog_message),
            buttonText = Message.Id(R.string.pregnancy_companion_reset_dialog_primary_btn),
        ) { resetSetup() }
    }

    /**
     * A missing date is stored as 0. The banner argument reads isSetupComplete before
     * updateWeekTimeline overwrites it. On a first confirmation the old value is false, so the
     * banner shows and the list stays at index 0. On a later confirmation the old value is true,
     * so there is no banner and the list scrolls to the current week.
     */
    fun onSetupConfirmed() {
        currentPregnancy?.let { pregnancy ->
            val dueDateMillis = uiState.state().expectedDateOfBirth?.toInstant()?.toEpochMilli() ?: 0L
            saveCalendarSettings(
                dueDateMillis,
                uiState.state().hasMultipleBirth,
                true,
                true
            )
            updateWeekTimeline(
                pregnancy,
                uiState.state().expectedDateOfBirth,
                !uiState.state().isSetupComplete,
                true,
                true
            )
            setCalendarLabel(
                false,
                ErrorNotice.Custom(R.string.pregnancy_companion_setup_calendar_label_ax),
            )
            onNavigateToTimeline()
        }
    }

    private fun showLoading(visible: Boolean) {
        contactDialogState.update { state ->
            state.copy(isLoading = visible)
        }
    }

    /**
     * allOf requires both validators, so only dates from today up to MAX_PREGNANCY_WEEKS weeks
     * ahead can be picked.
     */
    private fun createCalendarConstraints(): CalendarConstraints {
        val dateConstraints = mutableListOf<CalendarConstraints.DateValidator>()
        dateConstraints.add(DateValidatorPointForward.now())
        dateConstraints.add(DateValidatorPointBackward.before(getMaxDateMillis()))

        return CalendarConstraints.Builder().setValidator(
            CompositeDateValidator.allOf(
                dateConstraints
            )
        ).build()
    }

    /**
     * Falls back to today in UTC milliseconds when no due date is set.
     */
    private fun computeSelectedDateMillis(): Long? {
        return if (uiState.state().expectedDateOfBirth != null) {
            uiState.state().expectedDateOfBirth?.toInstant()?.toEpochMilli()
        } else {
            MaterialDatePicker.todayInUtcMilliseconds()
        }
    }

    /**
     * Adds 40 weeks to the current time in the device time zone. For example, a picker opened on a
     * given day allows dates up to 280 days later.
     */
    private fun getMaxDateMillis(): Long {
        return ZonedDateTime.now().plusWeeks(MAX_PREGNANCY_WEEKS)
            .toInstant().toEpochMilli()
    }

    /**
     * The progress callback toggles isLoading on the contact state. On failure, the error dialog's
     * repeat button calls this method again.
     */
    private fun loadContactData() {
        viewModelScope.launchWithProgress(
            onProgress = ::showLoading
        ) {
            runCatching {
                networkStatus.onOnline { contactNumberUseCase.getContactNumber() }
            }.onSuccess { result ->
                contactDialogState.update { state ->
                    state.copy(
                        contactNumber = result,
                    )
                }
            }.onFailure {
                showErrorDialog { loadContactData() }
            }
        }
    }

    /**
     * Reads persisted progress, not uiState. When setup is complete, both the protection range and
     * the weeks use the stored date. The jump banner is always off here, so a completed setup
     * scrolls to the current week.
     */
    private fun refreshTimeline(pregnancy: Timeline) {
        if (progressState.isPregnancySetupComplete) {
            updateTimeline(
                DateTimeUtils.toZonedDateTime(progressState.pregnancyExpectedDateOfBirth),
                progressState.isPregnancyMultipleBirth,
                timelineItems
            )
            updateWeekTimeline(
                pregnancy,
                DateTimeUtils.toZonedDateTime(progressState.pregnancyExpectedDateOfBirth),
                false,
                progressState.isPregnancySetupComplete, progressState.isPregnancyShowOnlyTimeline
            )
        } else {
            updateWeekTimeline(
                pregnancy,
                expectedDate = null,
                false,
                progressState.isPregnancySetupComplete, progressState.isPregnancyShowOnlyTimeline
            )
        }
    }

    /**
     * A failure is only logged. The categories keep their previous value, which is empty on first
     * load.
     */
    private fun loadScannerDocumentCategories(pregnancy: Timeline) {
        viewModelScope.launch {
            runCatching {
                networkStatus.onOnline {
                    scannerDocumentCategoriesUseCase.getTimelineScannerDocumentCategories(pregnancy)
                }
            }.onSuccess {
                scannerDocumentCategories = it
            }.onFailure {
                Timber.d(it.toString())
            }
        }
    }

    /**
     * Runs on the calling thread. On failure, currentPregnancy and timelineItems stay unset and an
     * error dialog with no retry is shown.
     */
    private fun loadPregnancy() {
        runCatching {
            repository.obtainTimeline()
        }.onSuccess {
            currentPregnancy = it
            timelineItems = it.protectionRange
            refreshTimeline(it)
            loadScannerDocumentCategories(it)
        }.onFailure {
            showErrorDialog(onRepeat = null)
        }
    }

    /**
     * Being offline posts a LoadingEvent snackbar, and coming back online dismisses it.
     */
    private fun observeNetworkStatus() = viewModelScope.launch {
        networkStatus.observeNetworkState()
            .collect { isOnline ->
                when {
                    isOnline -> snackbarMessages.value = SnackbarEvent.DismissEvent
                    !isOnline -> snackbarMessages.value = SnackbarEvent.LoadingEvent
                }
            }
    }

    /**
     * The timelineItems parameter shadows the field of the same name, and every caller passes that
     * field.
     */
    private fun updateTimeline(expectedDate: ZonedDateTime, multipleBirth: Boolean, timelineItems: List<TimelineProtectionRange>) {
        val protectionDate: Pair<ZonedDateTime?, ZonedDateTime?> =
            protectionRangeDateUseCase.calculateProtectionRange(
                expectedDate, multipleBirth, timelineItems
            )
        uiState.update { it.copy(protectionRangeDate = protectionDate) }
    }

    /**
     * Writes the four persisted values that setupCalendar, refreshTimeline and homeScreen read
     * back later.
     */
    private fun saveCalendarSettings(
        selectedDate: Long,
        hasMultipleBirth: Boolean,
        isSetupComplete: Boolean,
        showOnlyTimeline: Boolean
    ) {
        progressState.pregnancyExpectedDateOfBirth = selectedDate
        progressState.isPregnancyMultipleBirth = hasMultipleBirth
        progressState.isPregnancySetupComplete = isSetupComplete
        progressState.isPregnancyShowOnlyTimeline = showOnlyTimeline
    }

    private fun updateWeekTimeline(
        pregnancy: Timeline,
        expectedDate: ZonedDateTime?,
        showJumpToWeekBanner: Boolean,
        isSetupComplete: Boolean,
        showOnlyTimeline: Boolean
    ) {
        val weeks = timelineWeeksUseCase.buildWeekTimeline(pregnancy, expectedDate)
        val currentWeekNumber = currentWeekNumberUseCase.getCurrentWeekNumber(expectedDate)
        val currentWeek = weeks.find { it.week.number == currentWeekNumber }
        // The index is one past the week's position in weeks. For example, the current week at
        // position 4 gives 5. If no week matches, indexOf returns -1, which gives 0, the top of
        // the list.
        val currentWeekIndex = weeks.indexOf(currentWeek) + 1
        // Scroll to the current week only after setup and when no jump banner is shown
        val scrollToIndex = if (!showJumpToWeekBanner && isSetupComplete) currentWeekIndex else 0
        // The list scrolls to the current week only when setup is complete and no jump banner is
        // shown; otherwise it opens at the top.
        listState.update { LazyListState(firstVisibleItemIndex = scrollToIndex, firstVisibleItemScrollOffset = 0) }
        uiState.update { state ->
            state.copy(
                timelineWeeks = weeks,
                expectedDateOfBirth = expectedDate,
                currentWeekNumber = currentWeekNumber,
                currentWeekIndex = currentWeekIndex,
                isSetupComplete = isSetupComplete,
                showJumpToWeekBanner = showJumpToWeekBanner,
                showOnlyTimeline = showOnlyTimeline,
            )
        }
    }

    /**
     * Updates only uiState. The date is persisted later by onSetupConfirmed, and navigating back
     * through setupCalendar discards it. Enabling the confirm button also makes onCloseClicked ask
     * before closing.
     */
    private fun onDateChosen(selectionMillis: Long) {
        uiState.update { state ->
            state.copy(
                expectedDateOfBirth = DateTimeUtils.toZonedDateTime(selectionMillis)
            )
        }
        updateTimeline(
            expectedDate = DateTimeUtils.toZonedDateTime(selectionMillis),
            uiState.state().hasMultipleBirth,
            timelineItems
        )
        setCalendarLabel(true, ErrorNotice.UnknownError)
    }

    fun closeScreenAction() {
        screenEvents.dispatch {
            onClose()
        }
    }

    fun openHome() {
        domainService.navigateToDashboard()
    }

    companion object {
        /**
         * Upper bound, in weeks from now, for selectable due dates in the date picker.
         */
        const val MAX_PREGNANCY_WEEKS = 40L
    }
}
