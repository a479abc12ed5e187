/*
 * Stores app settings in SharedPreferences through the inherited PreferenceStore accessors,
 * exposing each key as a typed property or getter and setter pair with a fallback for absent keys.
 * Two values, the welrenia first name and the screen-capturing flag, are also mirrored in RxJava
 * BehaviorSubjects so that observers get the current value when they subscribe and every later
 * change. The subjects stay in step with storage only when writes go through this class's setters
 * or its logout hook. On logout, editForLogout queues removals for a chosen subset of keys and
 * pushes reset values into both subjects. The scanner rationale set is the one non-primitive
 * value, kept as a JSON string through Moshi.
 */
package app.preferences

import android.content.SharedPreferences
import annotations.Dependency
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.io.IOException
import java.util.Optional

/**
 * isDebugMode is the screen-capturing fallback, both when that key is unset and as the value
 * pushed to observers on logout.
 */
@Dependency("io.reactivex:io")
class AppPreferences(
    sharedPreferences: SharedPreferences,
    moshi: Moshi,
    private val isDebugMode: Boolean,
) : PreferenceStore(sharedPreferences) {

    /**
     * Serves only scannerPermissionRationaleShown, whose set is stored as a JSON array string, so
     * setOf("a") is saved as ["a"].
     */
    private val stringSetAdapter =
        moshi.adapter<Set<String>>(Types.newParameterizedType(Set::class.java, String::class.java))

    // When subscribing to this Observable, please remember to unsubscribe, so that we don't leak!
    private var welreniaFirstNameSubject: Subject<Optional<String>> = BehaviorSubject
        .createDefault(Optional.ofNullable(firstNameOfWelrenia))

    /**
     * Reading preferences in these initializers works because the PreferenceStore constructor has
     * already run. The subject is seeded from the raw stored flag and then replaced at once by the
     * getter's value, which uses isDebugMode when the key is absent and false if that still yields
     * null.
     */
    private var screenCapturingPermittedSubject: Subject<Boolean> = BehaviorSubject
        .createDefault(getBoolean(SCREEN_CAPTURING_PERMITTED_KEY)).apply {
            // A BehaviorSubject replays only its latest item, so a first subscriber receives this
            // value and never the createDefault seed.
            onNext(screenCapturingPermitted ?: false)
        }

    /**
     * Queues removals on the given editor and returns it, so the caller decides when they are
     * applied. The subjects are notified straight away, before any apply or commit, so a listener
     * that reads the getters during that notification may still see the old stored values. The
     * pushed values match what the getters give once the keys are gone: an empty Optional for the
     * first name and isDebugMode for screen capturing.
     */
    override fun SharedPreferences.Editor.editForLogout(): SharedPreferences.Editor {
        // Feedback
        welreniaFirstNameSubject.onNext(Optional.empty())
        screenCapturingPermittedSubject.onNext(isDebugMode)
        // isFeedbackEnabled defaults to true, so removing this key makes feedback read as enabled
        // again. The two feedback counters and the last show date fall back to 0.
        remove(FEEDBACK_ENABLED_KEY)
        remove(FEEDBACK_LATER_COUNTER_KEY)
        remove(FEEDBACK_SUCCESS_COUNTER_KEY)
        remove(FEEDBACK_LAST_SHOW_DATE_KEY)

        remove(PREF_KEY_UNAUTHORIZED_COUNTER_KEY)
        remove(SHOW_EPQ_INFO_DIALOG_KEY)

        // Clearing this makes deviceActivationTries read 0, the same effect as
        // resetDeviceActivationTries.
        remove(DEVICE_ACTIVATION_TRIES_KEY)
        remove(SCANNER_PERMISSION_RATIONALE_SHOWN_KEY)
        // Pairs with the empty Optional pushed at the top, so stored value and observers agree
        // once the edit is applied.
        remove(FIRST_NAME_OF_WELRENIA_KEY)

        remove(IS_DEVICE_ACTIVATED_SEND_TO_BACKEND_KEY)

        remove(APP_INACTIVITY_TIMEOUT_INTERVAL_IN_MINUTES_KEY)

        remove(DEPRECATED_ANDROID_DIALOG_SHOWN_FOR_VERSION_KEY)
        remove(PUSH_REMINDER_SHOWN_FOR_VERSION_KEY)

        // permission
        remove(SCREEN_CAPTURING_PERMITTED_KEY)

        remove(SHOW_MAILBOX_DELETION_REMINDER_KEY)

        screenCapturingPermittedSubject.onNext(isDebugMode)

        remove(CHANGE_PASSWORD_TRIES_KEY)

        // Keys this method does not remove keep their values through logout. These include dark
        // mode, the onboarding flag, both selected endpoint ids, the pregnancy values and
        // PUSH_REMINDER_SHOWN_COUNT.
        return this
    }

    /**
     * The elvis operator turns a null from getString into the default, so this property is never
     * null.
     */
    var acceptedFirstTimeInfoForVersion: String
        get() = getString(ACCEPTED_FIRST_TIME_INFO_FOR_VERSION_KEY, defaultValue = "") ?: ""
        set(value) = setValue(ACCEPTED_FIRST_TIME_INFO_FOR_VERSION_KEY, value)

    /**
     * Removed on logout, whereas pushReminderShownCount below keeps its value.
     */
    var pushReminderShownForVersion: Int
        get() = getInt(PUSH_REMINDER_SHOWN_FOR_VERSION_KEY, 0)
        set(value) = setValue(PUSH_REMINDER_SHOWN_FOR_VERSION_KEY, value)

    var pushReminderShownCount: Int
        get() = getInt(PUSH_REMINDER_SHOWN_COUNT_KEY, 0)
        set(value) = setValue(PUSH_REMINDER_SHOWN_COUNT_KEY, value)

    var isPushPermissionReminderShown: Boolean
        get() = getBoolean(PUSH_PERMISSION_REMINDER_SHOWN_KEY, defaultValue = false)
        set(value) = setValue(PUSH_PERMISSION_REMINDER_SHOWN_KEY, value)

    var isPushPermissionRejected: Boolean
        get() = getBoolean(PUSH_PERMISSION_REJECTED_KEY, defaultValue = false)
        set(value) = setValue(PUSH_PERMISSION_REJECTED_KEY, value)

    /**
     * Reads 2 when the key was never set and again after logout removes it.
     */
    var appInactivityTimeoutIntervalInMinutes: Int
        get() = getInt(APP_INACTIVITY_TIMEOUT_INTERVAL_IN_MINUTES_KEY, 2)
        set(value) = setValue(APP_INACTIVITY_TIMEOUT_INTERVAL_IN_MINUTES_KEY, value)

    var deprecatedAndroidDialogShownForVersion: Int
        get() = getInt(DEPRECATED_ANDROID_DIALOG_SHOWN_FOR_VERSION_KEY, 0)
        set(value) = setValue(DEPRECATED_ANDROID_DIALOG_SHOWN_FOR_VERSION_KEY, value)

    var isCrashOptInDialogDoNotShowAgain: Boolean
        get() = getBoolean(CRASH_OPT_IN_DIALOG_DO_NOT_SHOW_AGAIN_KEY, defaultValue = false)
        set(value) = setValue(CRASH_OPT_IN_DIALOG_DO_NOT_SHOW_AGAIN_KEY, value)

    var crashOptInDialogShown: Int
        get() = getInt(CRASH_OPT_IN_DIALOG_SHOWN_KEY, 0)
        set(value) = setValue(CRASH_OPT_IN_DIALOG_SHOWN_KEY, value)

    /**
     * Retrieves a boolean whether the screen capturing (aka having screenshots/recent apps images) is or will be
     * permitted.
     *
     * @return `true` Means it is or will be permitted;
     * `false` it is or will be not permitted;
     * `null` we have not decided yet
     */
    var screenCapturingPermitted: Boolean?
        get() = getBoolean(SCREEN_CAPTURING_PERMITTED_KEY, isDebugMode)
        set(value) {
            // The key is written even for null, but only a non-null value reaches the subject, so
            // setting null leaves observers on their last value.
            setValue(SCREEN_CAPTURING_PERMITTED_KEY, value)
            if (value != null) {
                screenCapturingPermittedSubject.onNext(value)
            }
        }

    /**
     * Read-only as a property; writes go through setOnboardingFlowEnabled below.
     */
    val isOnboardingFlowEnabled: Boolean
        get() = getBoolean(ONBOARDING_FLOW_ENABLED_KEY, defaultValue = false)

    fun setOnboardingFlowEnabled(value: Boolean) = setValue(ONBOARDING_FLOW_ENABLED_KEY, value)

    var isDarkModeEnabled: Boolean
        get() = getBoolean(DARK_MODE_ENABLED_KEY, defaultValue = false)
        set(value) = setValue(DARK_MODE_ENABLED_KEY, value)

    var isDevelopmentBundlesEnabled: Boolean
        get() = getBoolean(DEVELOPMENT_BUNDLES_ENABLED_KEY, defaultValue = false)
        set(value) = setValue(DEVELOPMENT_BUNDLES_ENABLED_KEY, value)

    /**
     * The default is null, so an unset key reads as null rather than as an empty string.
     */
    var selriraFixedVersion: String?
        get() = getString(SELRIRA_FIXED_VERSION_KEY, defaultValue = null)
        set(value) = setValue(SELRIRA_FIXED_VERSION_KEY, value)

    /**
     * Logout removes this key, so the count restarts from 0.
     */
    var changePasswordTries: Int
        get() = getInt(CHANGE_PASSWORD_TRIES_KEY, 0)
        set(value) = setValue(CHANGE_PASSWORD_TRIES_KEY, value)

    /**
     * Written with commitSynchronously = true, unlike most setters here.
     */
    var selectedEndpointId: String?
        get() = getString(SELECTED_ENDPOINT_ID_KEY)
        set(value) = setValue(SELECTED_ENDPOINT_ID_KEY, value, commitSynchronously = true)

    /**
     * Written with commitSynchronously = true, like selectedEndpointId.
     */
    var selectedCustomizingEndpointId: String?
        get() = getString(SELECTED_CUSTOMIZING_ENDPOINT_ID_KEY)
        set(value) = setValue(SELECTED_CUSTOMIZING_ENDPOINT_ID_KEY, value, commitSynchronously = true)

    var isPregnancyShowOnlyTimeline: Boolean
        get() = getBoolean(PREGNANCY_SHOW_ONLY_TIMELINE_KEY, defaultValue = false)
        set(value) = setValue(PREGNANCY_SHOW_ONLY_TIMELINE_KEY, value)

    var isPregnancySetupComplete: Boolean
        get() = getBoolean(PREGNANCY_IS_SETUP_COMPLETE_KEY, defaultValue = false)
        set(value) = setValue(PREGNANCY_IS_SETUP_COMPLETE_KEY, value)

    var pregnancyExpectedDateOfBirth: Long
        get() = getLong(PREGNANCY_EXPECTED_DATE_OF_BIRTH_KEY, 0L)
        set(value) = setValue(PREGNANCY_EXPECTED_DATE_OF_BIRTH_KEY, value)

    var isPregnancyMultipleBirth: Boolean
        get() = getBoolean(PREGNANCY_HAS_MULTIPLE_BIRTH_KEY, defaultValue = false)
        set(value) = setValue(PREGNANCY_HAS_MULTIPLE_BIRTH_KEY, value)

    var isChangeInsurance: Boolean
        get() = getBoolean(CHANGE_INSURANCE_KEY, defaultValue = false)
        set(value) = setValue(CHANGE_INSURANCE_KEY, value)

    /**
     * Indicates, whether a successful activation request has been sent to the backend.
     */
    var isDeviceActivatedSendToBackend: Boolean
        get() = getBoolean(IS_DEVICE_ACTIVATED_SEND_TO_BACKEND_KEY, false)
        set(value) = setValue(IS_DEVICE_ACTIVATED_SEND_TO_BACKEND_KEY, value)

    /**
     * The permission groups for which we have already shown a rationale to the user.
     */
    var scannerPermissionRationaleShown: Set<String>
        @Throws(IOException::class)
        get() = getString(SCANNER_PERMISSION_RATIONALE_SHOWN_KEY)?.let { stringSetAdapter.fromJson(it) }
            ?: mutableSetOf()
        set(value) = setValue(SCANNER_PERMISSION_RATIONALE_SHOWN_KEY, stringSetAdapter.toJson(value))

    var isShowDiagnosisNoteDialog: Boolean
        get() = getBoolean(SHOW_DIAGNOSIS_NOTE_DIALOG_KEY, false)
        set(value) = setValue(SHOW_DIAGNOSIS_NOTE_DIALOG_KEY, value)

    /**
     * Defaults to true, so the dialog flag stays on until set false. Logout removes the key, which
     * restores true; the mailbox reminder below behaves the same way.
     */
    var isShowEpqInfoDialog: Boolean
        get() = getBoolean(SHOW_EPQ_INFO_DIALOG_KEY, true)
        set(value) = setValue(SHOW_EPQ_INFO_DIALOG_KEY, value)

    var isShowMailboxDeletionReminder: Boolean
        get() = getBoolean(SHOW_MAILBOX_DELETION_REMINDER_KEY, true)
        set(value) = setValue(SHOW_MAILBOX_DELETION_REMINDER_KEY, value)

    var isShowHiddenInsurances: Boolean
        get() = getBoolean(SHOW_HIDDEN_INSURANCES_KEY, false)
        set(value) = setValue(SHOW_HIDDEN_INSURANCES_KEY, value)

    /**
     * May contain the first name of the currently selected welrenia.
     */
    val firstNameOfWelrenia: String?
        get() = getString(FIRST_NAME_OF_WELRENIA_KEY, null)

    /**
     * Sets the first name of an welrenia.
     * Triggers the first name of welrenia change subject meaning all the interested listeners will be notified.
     * @param firstName The value of the welrenia first name
     */
    fun setFirstNameOfWelrenia(firstName: String?) = setValue(FIRST_NAME_OF_WELRENIA_KEY, firstName).also {
        // Runs after setValue, so the new value has been written or queued when observers are
        // called. A null name becomes Optional.empty because RxJava does not accept null items.
        welreniaFirstNameSubject.onNext(Optional.ofNullable(firstName))
    }

    /**
     * distinctUntilChanged drops repeats, so setting the same name twice notifies once. Optional
     * equality compares the contained strings, so two empties also count as a repeat.
     */
    fun observeWelreniaFirstName() = welreniaFirstNameSubject.distinctUntilChanged()

    /** Indicates how many device activation attempts have been made */
    val deviceActivationTries: Int
        get() = getInt(DEVICE_ACTIVATION_TRIES_KEY, 0)

    /**
     * Marks an attempt to activate the device.
     * Counter will persist during application restart
     * */
    fun incrementDeviceActivationTries() = setValue(DEVICE_ACTIVATION_TRIES_KEY, deviceActivationTries.inc())

    /** Resets the counter of device activation attempts */
    fun resetDeviceActivationTries() = remove(DEVICE_ACTIVATION_TRIES_KEY)

    /**
     * This key is not among those editForLogout removes.
     */
    var isPhonePermissionDenied: Boolean
        get() = getBoolean(PREF_KEY_PHONE_PERMISSION_DENIED_KEY, false)
        set(value) = setValue(PREF_KEY_PHONE_PERMISSION_DENIED_KEY, value)

    /**
     * A new subscriber gets the latest flag at once from the BehaviorSubject. distinctUntilChanged
     * then suppresses equal consecutive values, such as the second isDebugMode push in
     * editForLogout.
     */
    fun observeScreenCapturingPermitted(): Observable<Boolean> {
        return screenCapturingPermittedSubject.distinctUntilChanged()
    }

    /**
     * Indicates if mock insurance data should be used
     */
    var useMockInsurance: Boolean
        get() = getBoolean(USE_MOCK_INSURANCE_KEY, defaultValue = false)
        set(value) = setValue(USE_MOCK_INSURANCE_KEY, value, true)

    /**
     * Like acceptedFirstTimeInfoForVersion, this never returns null, and logout leaves it in
     * place.
     */
    var acceptedNewFeaturesForVersion: String
        get() = getString(PREF_KEY_ACCEPTED_NEW_FEATURES_FOR_VERSION_KEY, defaultValue = "") ?: ""
        set(value) = setValue(PREF_KEY_ACCEPTED_NEW_FEATURES_FOR_VERSION_KEY, value)

    var isFeedbackEnabled: Boolean
        get() = getBoolean(FEEDBACK_ENABLED_KEY, defaultValue = true)
        set(value) = setValue(FEEDBACK_ENABLED_KEY, value)

    /**
     * 0L when unset; logout removes this together with the two feedback counters below.
     */
    var feedbackLastShowDate: Long
        get() = getLong(FEEDBACK_LAST_SHOW_DATE_KEY, 0L)
        set(value) = setValue(FEEDBACK_LAST_SHOW_DATE_KEY, value)

    var feedbackLaterCounter: Int
        get() = getInt(FEEDBACK_LATER_COUNTER_KEY, 0)
        set(value) = setValue(FEEDBACK_LATER_COUNTER_KEY, value)

    var feedbackSuccessCounter: Int
        get() = getInt(FEEDBACK_SUCCESS_COUNTER_KEY, 0)
        set(value) = setValue(FEEDBACK_SUCCESS_COUNTER_KEY, value)

    /**
     * These strings are the real SharedPreferences keys, so renaming one leaves values saved under
     * the old name unread. PREF_KEY_UNAUTHORIZED_COUNTER_KEY is used in this class only by
     * editForLogout, which removes it.
     */
    companion object {
        private const val FEEDBACK_ENABLED_KEY = "FEEDBACK_ENABLED"
        private const val FEEDBACK_LAST_SHOW_DATE_KEY = "FEEDBACK_LAST_SHOW_DATE"
        private const val FEEDBACK_LATER_COUNTER_KEY = "FEEDBACK_LATER_COUNTER"
        private const val FEEDBACK_SUCCESS_COUNTER_KEY = "FEEDBACK_SUCCESS_COUNTER"
        private const val PREF_KEY_PHONE_PERMISSION_DENIED_KEY = "PREF_KEY_PHONE_PERMISSION_DENIED"
        private const val PREF_KEY_UNAUTHORIZED_COUNTER_KEY = "PREF_KEY_UNAUTHORIZED_COUNTER"
        private const val PREF_KEY_ACCEPTED_NEW_FEATURES_FOR_VERSION_KEY = "PREF_KEY_ACCEPTED_NEW_FEATURES_FOR_VERSION"

        private const val USE_MOCK_INSURANCE_KEY = "USE_MOCK_INSURANCE"

        private const val SHOW_EPQ_INFO_DIALOG_KEY = "SHOW_EPQ_INFO_DIALOG"
        private const val SHOW_MAILBOX_DELETION_REMINDER_KEY = "SHOW_MAILBOX_DELETION_REMINDER"
        private const val ACCEPTED_FIRST_TIME_INFO_FOR_VERSION_KEY = "ACCEPTED_FIRST_TIME_INFO_FOR_VERSION"

        private const val SCREEN_CAPTURING_PERMITTED_KEY = "SCREEN_CAPTURING_PERMITTED"

        private const val DEPRECATED_ANDROID_DIALOG_SHOWN_FOR_VERSION_KEY = "DEPRECATED_ANDROID_DIALOG_SHOWN_FOR_VERSION"
        private const val PUSH_REMINDER_SHOWN_FOR_VERSION_KEY = "PUSH_REMINDER_SHOWN_FOR_VERSION"
        private const val PUSH_REMINDER_SHOWN_COUNT_KEY = "PUSH_REMINDER_SHOWN_COUNT"
        private const val PUSH_PERMISSION_REMINDER_SHOWN_KEY = "PUSH_PERMISSION_REMINDER_SHOWN"
        private const val PUSH_PERMISSION_REJECTED_KEY = "PUSH_PERMISSION_REJECTED"

        private const val CRASH_OPT_IN_DIALOG_SHOWN_KEY = "CRASH_OPT_IN_DIALOG_SHOWN"
        private const val CRASH_OPT_IN_DIALOG_DO_NOT_SHOW_AGAIN_KEY =
            "CRASH_OPT_IN_DIALOG_DO_NOT_SHOW_AGAIN"

        private const val APP_INACTIVITY_TIMEOUT_INTERVAL_IN_MINUTES_KEY =
            "APP_INACTIVITY_TIMEOUT_INTERVAL_IN_MINUTES"

        private const val ONBOARDING_FLOW_ENABLED_KEY = "ONBOARDING_FLOW_ENABLED"

        private const val DARK_MODE_ENABLED_KEY = "DARK_MODE_ENABLED"

        private const val DEVELOPMENT_BUNDLES_ENABLED_KEY = "DEVELOPMENT_BUNDLES_ENABLED"

        private const val SELRIRA_FIXED_VERSION_KEY = "SELRIRA_FIXED_VERSION"

        private const val CHANGE_PASSWORD_TRIES_KEY = "CHANGE_PASSWORD_TRIES"

        private const val SELECTED_ENDPOINT_ID_KEY = "SELECTED_ENDPOINT_ID"

        private const val SELECTED_CUSTOMIZING_ENDPOINT_ID_KEY = "SELECTED_CUSTOMIZING_ENDPOINT_ID"

        private const val PREGNANCY_SHOW_ONLY_TIMELINE_KEY = "PREGNANCY_SHOW_ONLY_TIMELINE"

        private const val PREGNANCY_IS_SETUP_COMPLETE_KEY = "PREGNANCY_IS_SETUP_COMPLETE"

        private const val PREGNANCY_EXPECTED_DATE_OF_BIRTH_KEY = "PREGNANCY_EXPECTED_DATE_OF_BIRTH"

        private const val PREGNANCY_HAS_MULTIPLE_BIRTH_KEY = "PREGNANCY_HAS_MULTIPLE_BIRTH"

        private const val CHANGE_INSURANCE_KEY = "CHANGE_INSURANCE"

        private const val IS_DEVICE_ACTIVATED_SEND_TO_BACKEND_KEY = "IS_DEVICE_ACTIVATED_SEND_TO_BACKEND"

        private const val SCANNER_PERMISSION_RATIONALE_SHOWN_KEY = "SCANNER_PERMISSION_RATIONALE_SHOWN"

        private const val SHOW_DIAGNOSIS_NOTE_DIALOG_KEY = "SHOW_DIAGNOSIS_NOTE_DIALOG"

        private const val FIRST_NAME_OF_WELRENIA_KEY = "FIRST_NAME_OF_WELRENIA"

        private const val DEVICE_ACTIVATION_TRIES_KEY = "DEVICE_ACTIVATION_TRIES"

        private const val SHOW_HIDDEN_INSURANCES_KEY = "SHOW_HIDDEN_INSURANCES"
    }
}
