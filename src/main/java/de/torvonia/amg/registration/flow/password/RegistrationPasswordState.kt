/*
 * Holds the mutable state of the registration password step and derives from it the notice to show
 * and whether the password can be submitted. Connectivity, rule validity and the two entered
 * passwords feed validationResult, which picks a notice, and isPasswordValid, which gates
 * submission. buildErrorText turns the collected rule errors into one notice text.
 */
package de.torvonia.amg.registration.flow.password

import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.registration.R
import de.torvonia.amg.rulesvalidator.CheckedRules
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import ui.message.ErrorNotice

data class RegistrationPasswordState(
    var isOnline: Boolean = false,
    var showProgress: Boolean = false,
    var errorMessage: Message? = null,
    var showButtonProgress: Boolean = false,
    var hasFocus: Boolean = false,
    var isRegexError: Boolean = false,
    var password: Password = Password.empty(),
    var passwordRepeat: Password = Password.empty(),
    var passwordRuleList: List<CheckedRules>? = null,
    var rulesIsValid: Boolean = false,
    var timeout: Boolean = false,
    var ruleErrorList: MutableList<String> = mutableListOf(),
    var validMessage: String = "",
) {

    fun passwordsMatch(): Boolean = password.string.equals(passwordRepeat.string, ignoreCase = false)


    fun validationResult(): ErrorNotice {
        // Order matters: being offline outranks failed rules, and failed rules outrank the empty
        // and mismatch checks.
        return when {
            !isOnline -> ErrorNotice.OfflineError
            !rulesIsValid -> ErrorNotice.CustomError(
                message = Message.Text(buildErrorText().toString())
            )
            password.string.isNotEmpty() && passwordRepeat.string.isNotEmpty() -> {
                // This compares the Password objects themselves, not their strings as
                // passwordsMatch does; if they are equal, UnknownError is returned.
                if (password != passwordRepeat) {
                    ErrorNotice.CustomError(
                        message = Message.Id(R.string.registration_passwords_not_identical_info)
                    )
                } else
                    ErrorNotice.UnknownError
            }
            else -> {
                ErrorNotice.CustomError(
                    message = Message.Id(R.string.accessibility_input_missing)
                )
            }
        }
    }


    fun buildErrorText():String? {
        // With no rule errors, only validMessage is returned; otherwise the error count,
        // validMessage and the errors joined by ". " are chained with concat.
        return if (ruleErrorList.size==0) {
            validMessage
        } else {
            "${"${ruleErrorList.size}".concat(" $validMessage")}".concat(ruleErrorList.joinToString(separator = ". "))
        }
    }

    /**
     * Submission needs valid rules, a non-empty password that matches its repeat case-sensitively,
     * and connectivity.
     */
    fun isPasswordValid(): Boolean =
         rulesIsValid && password.string.isNotEmpty()  && password.string.equals(
            passwordRepeat.string,
            ignoreCase = false
        ) && isOnline

}
