/*
 * Holds integer dialog identifiers as compile-time constants, which are inlined at each use. All
 * sixteen values are different from one another, and CODE_NONE is zero.
 */
package de.torvonia.amg.base.core.dialogs

object DialogIds {
    const val CODE_5444533 = 5444533
    const val CODE_7654222 = 7654222
    const val CODE_1687415 = 1687415
    const val CODE_4234211 = 4234211
    const val CODE_SECURITY_QUESTION_RELOAD = 18966
    const val CODE_BANK_CONNECTIONS_ERROR = 4278
    const val CODE_CONTACT_LOAD_RETRY = 4561
    const val CODE_CONTACT_SAVE_RETRY = 756549
    const val CODE_WELRENIA_LOAD_ERROR = 14981
    const val CODE_14978156 = 14978156
    const val CODE_ADDRESS_LOAD_ERROR = 10249129
    const val CODE_1981956 = 1981956
    const val CODE_49865 = 49865
    const val CODE_UNIVERSITY_SEARCH_RETRY = 13123
    const val CODE_UNIVERSITY_COUNTRIES_RETRY = 13124
    const val CODE_NONE = 0
}
