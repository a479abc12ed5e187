/*
 * Builds cards out of rows of an icon and text. InsuranceCard turns each LimitedItem into a row
 * that is clickable only when the item has an action. Each row merges its icon and texts into one
 * accessibility element. CustomCardHeadline draws a similar icon-and-title row, marked as a
 * heading. Both use the theme icon size and an 8 dp gap between icon and text.
 */
package de.torvonia.common.ui.compose.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * One row of an [InsuranceCard]: icon, title and subtitle. A row without [action] is shown but
 * takes no clicks; [tag] is the row's test tag.
 */
@Immutable
data class LimitedItem(
    val icon: Painter,
    val title: String,
    val subtitle: String,
    val tag: String,
    val action: (() -> Unit)? = null,
)

/**
 * A card headed by [title] that lists [items] one below the other, each read out as one element.
 */
@Composable
fun InsuranceCard(
    title: String,
    items: List<LimitedItem>,
    modifier: Modifier = Modifier,
) {
    DefaultCards.Custom(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(AokCardDefaults.padding)) {
            // Marked as a heading so screen readers can jump from one card to the next.
            Texts.h4.Text(text = title, modifier = Modifier.semantics { heading() })
            // An 8 dp spacer comes before every row, the first one included, so the first row is
            // also set apart from the title.
            items.forEach { item ->
                Spacers.verticalSpacer8dp()
                // Without an action the row gets the empty Modifier, so it has neither click
                // handling nor a button role.
                val clickModifier = item.action
                    ?.let { action -> Modifier.clickable(role = Role.Button, onClick = action) }
                    ?: Modifier
                // The test tag and the click modifier sit on the same row node. The empty
                // semantics block adds no properties; mergeDescendants only joins the icon and
                // texts into one element.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(item.tag)
                        .then(clickModifier)
                        .semantics(mergeDescendants = true) {},
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is decorative; the title and subtitle already describe the row.
                    Image(
                        painter = item.icon,
                        contentDescription = null,
                        modifier = Modifier.size(AppTheme.dimensions.iconSize),
                    )
                    Spacers.horizontalSpacer8dp()
                    // weight(1f) gives the texts the width left after the icon and spacer, so long
                    // texts wrap instead of leaving the card.
                    Column(modifier = Modifier.weight(1f)) {
                        Texts.subtitle2.Text(item.title)
                        Texts.body2.Text(item.subtitle)
                    }
                }
            }
        }
    }
}

/**
 * The headline of a card section: [iconPainter] before [title], marked as a heading.
 */
@Composable
fun CustomCardHeadline(
    title: String,
    iconPainter: Painter,
    modifier: Modifier = Modifier,
) {
    // Only horizontal padding is applied, using the card padding, so the headline lines up with
    // the card content. mergeDescendants turns icon and title into a single heading node.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AokCardDefaults.padding)
            .semantics(mergeDescendants = true) { heading() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = iconPainter,
            contentDescription = null,
            modifier = Modifier.size(AppTheme.dimensions.iconSize),
        )
        Spacers.horizontalSpacer8dp()
        Texts.h4.Text(title)
    }
}
