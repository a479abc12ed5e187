/*
 * Lists the sections of the More area, each with a string resource for its title. Both terms
 * entries share one title string, while the two privacy policy entries use different strings.
 */
package de.torvonia.amg.more.html

import androidx.annotation.StringRes
import de.torvonia.amg.more.R

enum class MoreSection (@StringRes val titleId: Int) {
    ROOT_TERMS_AND_CONDITIONS(R.string.more_section_terms_and_conditions),
    INSURANCE_TERMS_AND_CONDITIONS(R.string.more_section_terms_and_conditions),
    HELP_AND_FAQ(R.string.more_section_help_and_faq),
    IMPRINT(R.string.more_section_imprint),
    INSURANCE_PRIVACY_POLICY(R.string.more_privacy_policy),
    ROOT_PRIVACY_POLICY(R.string.more_privacy_policy_section)
}
