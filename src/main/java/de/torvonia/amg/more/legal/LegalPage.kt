/*
 * Legal pages, each tied to the string resource for its title.
 */
package de.torvonia.amg.more.legal

import androidx.annotation.StringRes
import de.torvonia.amg.more.R

enum class LegalPage(@StringRes val title: Int) {
    IMPRINT(title = R.string.more_imprint),
    LICENCES(title = R.string.more_licences)
}
