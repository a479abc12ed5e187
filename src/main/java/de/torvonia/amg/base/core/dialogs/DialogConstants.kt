/*
 * Integer request and result codes used to tag dialog launches and the outcomes they report back.
 * Callers compare these codes by value, so each one must stay distinct from the others.
 */
package de.torvonia.amg.base.core.dialogs

object DialogConstants {

    const val REQUEST_CODE_CONTACT_SUPPORT = 96625321
    const val REQUEST_CODE_VIDEO_IDENT_STATUS = 436723846
    const val REQUEST_CODE_INSURANCE_TERMS_UNAVAILABLE = 11663388
    const val REQUEST_CODE_D = 0

    /**
     * All values in this object are distinct and fit in a signed 32-bit Int; the largest,
     * RESULT_CODE_OPEN_PRIVACY at 1786241975, is below 2147483647.
     */
    const val RESULT_CODE_ACCOUNT_LOCKED = 1124234
    const val RESULT_CODE_DEVICE_NOT_ACTIVATED = 12431531
    /**
     * Sits at 132141, directly below the consecutive block that begins at 132142.
     */
    const val RESULT_CODE_RETRY = 132141

    /**
     * RESULT_CODE_ADVANCE_STEP through RESULT_CODE_USER_TEMPORARILY_LOCKED run consecutively,
     * 132142 to 132150, right after RESULT_CODE_RETRY; a new code must not land in that range.
     */
    const val RESULT_CODE_ADVANCE_STEP = 132142
    const val RESULT_CODE_RESTART_ACTIVATION = 132143
    const val RESULT_CODE_UNLOCK_APP = 132144
    const val RESULT_CODE_UNSUPPORTED_APP_VERSION = 132145
    const val RESULT_CODE_LAUNCH_UPDATE_REQUIRED = 132146
    const val RESULT_CODE_DEVICE_LOCKED = 132147
    const val RESULT_CODE_ERROR_AND_LOGOUT = 132148
    const val RESULT_CODE_USER_LOCKED = 132149
    const val RESULT_CODE_USER_TEMPORARILY_LOCKED = 132150

    const val RESULT_CODE_N = 12345678

    const val RESULT_CODE_OPEN_PRIVACY = 1786241975

    const val RESULT_CODE_P = 231262355

    const val RESULT_CODE_BIOMETRIC_ERROR = 4156568

    const val RESULT_CODE_CONTACT_NO_CONNECTION = 9814

    const val RESULT_CODE_ADDRESS_NOT_DETERMINED = 89651

    const val RESULT_CODE_PHONE_INFO = 1536828

    const val RESULT_CODE_CANCEL_PROCESS = 849794854

    const val RESULT_CODE_V = 1

    /**
     * Paired with RESULT_CODE_BACK as adjacent values 749212 and 749213.
     */
    const val RESULT_CODE_UNLOCK_UPDATE_REQUIRED = 749212

    const val RESULT_CODE_BACK = 749213

    const val RESULT_CODE_Y = 367452742

    const val RESULT_CODE_CLOSE_PASSWORD_FORGOTTEN = 7084582

    /**
     * A compile-time constant: callers inline it, so changing it requires rebuilding them.
     */
    const val REQUEST_CODE_TOO_MANY_TRIES = 24543534
}
