/*
 * Builds the localized result-state sets for loading, success and failed as lists of three
 * ResultData entries. Each factory captures the click callbacks right away but returns a
 * composable lambda, so the string resources and theme colors are read only when that lambda runs
 * inside composition. The default and document sets both use the same three id keys, so a consumer
 * that picks an entry by id works with either set. In both sets, titles are annotated strings that
 * mix primary and secondary text-color spans, and the content description is built from the same
 * strings as plain, unstyled concatenations.
 */
package de.torvonia.common.ui.compose.components.dialogs.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import commonui.R
import de.torvonia.common.ui.compose.components.ResultData
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Centralized defaults for common result-state presentations.
 *
 * Goals:
 * - Provide consistent, localized default copy across the app (instead of per-flow hardcoded strings).
 * - Keep these defaults in the **common-ui component library** (not the app layer).
 * - Expose `@Composable` factories so that string resources can be resolved at composition time.
 *
 * Notes:
 * - Strings are sourced from string resources and resolved via Compose resources API.
 */
object AokResultStateDefaults {

    /* ------------------------------------------------------------------------------------------ */
    /* Shared keys                                                                                */
    /* ------------------------------------------------------------------------------------------ */

    // Keys of the default result states.
    const val LOADING_KEY = "send_loading"
    /**
     * Both the default and document factories reuse these keys, so a change here changes which id
     * each entry carries in both sets.
     */
    const val SUCCESS_KEY = "send_success"
    /**
     * The three key values must stay distinct, or entries from one list could no longer be told
     * apart by id.
     */
    const val FAILED_KEY = "send_failed"

    /**
     * Calling a factory here does no resource lookup; for example, default(a, b, c) only captures
     * a, b and c, and the returned lambda must later be invoked from a composable scope because it
     * calls stringResource and reads AppTheme.
     */
    object Result {

        /**
         * Default loading + success + failed set with localized texts.
         *
         * Resource keys used:
         * - `default_result_state_loading_title`
         * - `default_result_state_loading_link_like_button`
         * - `default_result_state_success_title`
         * - `default_result_state_success_title_second`
         * - `default_result_state_success_primary_button`
         * - `default_result_state_failed_title`
         * - `default_result_state_failed_title_second`
         * - `default_result_state_failed_primary_button`
         */
        fun default(
            onLoadingClick: () -> Unit,
            onSuccessPrimaryClick: () -> Unit,
            onFailedPrimaryButtonClick: () -> Unit
        ): @Composable () -> List<ResultData> = {
            val primary = AppTheme.ThemeTokens.colors.text.primary            // styling for key words
            val dynamicHighlight = AppTheme.ThemeTokens.colors.text.secondary // styling for dynamic values

            // Default loading title
            val loadingTitle: String = stringResource(R.string.default_result_state_loading_title)

            // Link-like button label shown only in loading
            val loadingLinkLabel: String = stringResource(R.string.default_result_state_loading_link_like_button)

            // Success title
            val successTitle: String = stringResource(R.string.default_result_state_success_title)
            val successTitleSecond: String = stringResource(R.string.default_result_state_success_title_second)

            // Button label in success state, also shown as message
            val successPrimaryLabel: String = stringResource(R.string.default_result_state_success_primary_button)

            // Failed title
            val failedTitle: String = stringResource(R.string.default_result_state_failed_title)
            val failedTitleSecond: String = stringResource(R.string.default_result_state_failed_title_second)

            // Failed button label
            val failedPrimaryLabel: String = stringResource(R.string.default_result_state_failed_primary_button)

            listOf(
                // LOADING
                ResultData(
                    id = LOADING_KEY,
                    animation = "icons/process_loop.json",
                    animationLooping = true,
                    title = buildAnnotatedString {
                        // The loading title is a single span, so the whole visible title takes the
                        // primary text color.
                        withStyle(SpanStyle(color = primary)) {
                            // The same plain loadingTitle string is passed as contentDescription,
                            // so the accessibility text matches the visible title exactly.
                            append(loadingTitle)
                        }
                    },
                    contentDescription = loadingTitle,
                    loadingBorderlessButtonText = loadingLinkLabel,
                    onLoadingBorderlessButtonClick = onLoadingClick
                ),

                // SUCCESS
                ResultData(
                    id = SUCCESS_KEY,
                    animation = "icons/process_success.json",
                    title = buildAnnotatedString {
                        // The order of the withStyle blocks sets the order of the text; if
                        // successTitle is "A" and successTitleSecond is "B", the title reads "AB"
                        // with A in the primary color and B in the secondary color.
                        withStyle(SpanStyle(color = primary)) {
                            // No separator is added between the two spans, so any space between
                            // them has to come from the resource strings themselves.
                            append(successTitle)
                        }
                        // Only this second part uses the dynamicHighlight color, which comes from
                        // the theme's secondary text color.
                        withStyle(SpanStyle(color = dynamicHighlight)) {
                            // The contentDescription below joins the same two strings without
                            // styling, so the spoken text matches the visible success title.
                            append(successTitleSecond)
                        }
                    },
                    subTitle = AnnotatedString(successPrimaryLabel),
                    contentDescription = successTitle + successTitleSecond,
                    successPrimaryButtonText = successPrimaryLabel,
                    onSuccessPrimaryButtonClick = onSuccessPrimaryClick,
                ),

                // FAILED
                ResultData(
                    id = FAILED_KEY,
                    animation = "icons/process_failed.json",
                    title = buildAnnotatedString {
                        // In the default set, the failed title holds only the first string;
                        // failedTitleSecond goes into subTitle instead, while the document set
                        // puts both strings in the title.
                        withStyle(SpanStyle(color = primary)) {
                            // Even though failedTitleSecond is shown as the subtitle here, the
                            // contentDescription still joins it to failedTitle, so both are
                            // announced together.
                            append(failedTitle)
                        }
                    },
                    subTitle = AnnotatedString(failedTitleSecond),
                    contentDescription = failedTitle + failedTitleSecond,
                    failedPrimaryButtonText = failedPrimaryLabel,
                    onFailedPrimaryButtonClick = onFailedPrimaryButtonClick,
                )
            )
        }
        

        /**
         * Common defaults for **document send** result flows (loading → success/failed).
         *
         * Lottie assets:
         * - loading: `icons/animation_send_loading.json`
         * - success: `icons/animation_send_success.json`
         * - failed : `icons/animation_send_failed.json`
         *
         * Click behavior is:
         * - loading: `onLoadingClick` triggered via link-like button
         * - success: `onSuccessPrimaryClick` primary + `onSuccessSecondaryClick` secondary
         * - failed : `onFailedPrimaryButtonClick` on the failed-state button
         */
        fun document(
            onLoadingClick: () -> Unit,
            onSuccessPrimaryClick: () -> Unit,
            onSuccessSecondaryClick: () -> Unit,
            onFailedPrimaryButtonClick: () -> Unit
        ): @Composable () -> List<ResultData> = {
            val primary = AppTheme.ThemeTokens.colors.text.primary            // styling for key words
            val dynamicHighlight = AppTheme.ThemeTokens.colors.text.secondary // styling for dynamic values

            // Loading title and link-like button label
            val loadingTitle: String = stringResource(R.string.result_state_loading_title)
            val loadingLinkLabel: String = stringResource(R.string.result_state_loading_link_like_button)

            // Success title, subtitle and button copy
            val successTitle: String = stringResource(R.string.result_state_success_title)
            val successTitleSecond: String = stringResource(R.string.result_state_success_title_second)
            val successSubtitle: String = stringResource(R.string.result_state_success_subtitle)

            val successPrimaryLabel: String = stringResource(R.string.result_state_success_primary_button)
            val successSecondaryLabel: String = stringResource(R.string.result_state_success_secondary_button)

            // Failed title, subtitle and button copy
            val failedTitle: String = stringResource(R.string.result_state_failed_title)
            val failedTitleSecond: String = stringResource(R.string.result_state_failed_title_second)
            val failedSubtitle: String = stringResource(R.string.result_state_failed_subtitle)
            val failedPrimaryLabel: String = stringResource(R.string.result_state_failed_primary_button)

            listOf(
                // LOADING
                ResultData(
                    id = LOADING_KEY,
                    animation = "icons/animation_send_loading.json",
                    animationLooping = true,
                    title = buildAnnotatedString {
                        // This set reads the result_state_* resources rather than the
                        // default_result_state_* ones, and it uses different animation assets, so
                        // the text and animations can differ from the default set.
                        withStyle(SpanStyle(color = primary)) {
                            // As in the default set, loadingTitle is both the visible text and the
                            // contentDescription.
                            append(loadingTitle)
                        }
                    },
                    contentDescription = loadingTitle,
                    loadingBorderlessButtonText = loadingLinkLabel,
                    onLoadingBorderlessButtonClick = onLoadingClick
                ),

                // SUCCESS
                ResultData(
                    id = SUCCESS_KEY,
                    animation = "icons/animation_send_success.json",
                    title = buildAnnotatedString {
                        // The document success title has the same two-span layout as the default
                        // set, but the subtitle comes from its own resource instead of repeating
                        // the button label.
                        withStyle(SpanStyle(color = primary)) {
                            // This first span is styled with the primary text color.
                            append(successTitle)
                        }
                        // This second span takes the secondary color; it is the only success entry
                        // in this set that also sets the secondary button text and callback.
                        withStyle(SpanStyle(color = dynamicHighlight)) {
                            // As in the default set, the two parts are joined with no separator,
                            // so the contentDescription reads them as one run of text.
                            append(successTitleSecond)
                        }
                    },
                    subTitle = AnnotatedString(successSubtitle),
                    contentDescription = successTitle + successTitleSecond,
                    successPrimaryButtonText = successPrimaryLabel,
                    onSuccessPrimaryButtonClick = onSuccessPrimaryClick,
                    successSecondaryButtonText = successSecondaryLabel,
                    onSuccessSecondaryButtonClick = onSuccessSecondaryClick
                ),

                // FAILED
                ResultData(
                    id = FAILED_KEY,
                    animation = "icons/animation_send_failed.json",
                    title = buildAnnotatedString {
                        // Unlike the default set, the document failed title holds both strings,
                        // with the second part in the secondary color.
                        withStyle(SpanStyle(color = primary)) {
                            // The failedTitle span comes first and is styled with the primary text
                            // color.
                            append(failedTitle)
                        }
                        // The failedSubtitle is kept out of the title span and shown separately as
                        // the subtitle.
                        withStyle(SpanStyle(color = dynamicHighlight)) {
                            // The contentDescription for this entry joins three strings,
                            // failedTitle, failedTitleSecond and failedSubtitle, so the subtitle
                            // is announced along with the title.
                            append(failedTitleSecond)
                        }
                    },
                    subTitle = AnnotatedString(failedSubtitle),
                    contentDescription = failedTitle + failedTitleSecond + failedSubtitle,
                    failedPrimaryButtonText = failedPrimaryLabel,
                    onFailedPrimaryButtonClick = onFailedPrimaryButtonClick
                )
            )
        }
    }
}
