/*
 * Draws a top-aligned column of two weblink rows, for insurance periods and salary data, inside
 * the app theme. Each tap only forwards to the view model, which loads the link list and opens the
 * matching URL or reports an error. The composable holds no state of its own.
 */
package de.torvonia.amg.mydata.membership

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.mydata.R
import de.torvonia.common.ui.compose.components.buttons.ListItemButtonWeblink
import de.torvonia.common.ui.compose.theme.AppTheme

@Composable
fun MembershipScreen(viewModel: MembershipViewModel) {
    AppTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The insurance periods row resolves the link with id MELDZ; webLinkDesc supplies the
            // spoken hint that the row opens a browser.
            ListItemButtonWeblink(
                title = stringResource(R.string.my_data_membership_insurance_periods),
                webLinkDesc = stringResource(R.string.accessibility_browser),
                onClick = { viewModel.openMeldzLink() }
            )

            // The salary data row works the same way through openLogeLink, which resolves the LOGE
            // link.
            ListItemButtonWeblink(
                title = stringResource(R.string.my_data_membership_salary_data),
                webLinkDesc = stringResource(R.string.accessibility_browser),
                onClick = { viewModel.openLogeLink() }
            )
        }
    }
}
