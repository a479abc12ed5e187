package de.torvonia.amg.pregnancycompanion.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.CalenderWithArrow
import de.torvonia.common.ui.compose.icons.illustrative.CalenderWithDate

/**
 * The icons of the timeline's date info: the child's speech bubble (with a warning while no date is
 * set) and the calendar of the expected date of birth (with an arrow where it can be changed).
 */
object TimlineIcons {
    val childWarningBubble: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.ic_bubble_child_warning)

    val childBubble: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.ic_bubble_child_ok)

    val dateOfBirthIcon: ImageVector
        @Composable get() = AppIcons.IllustrativeStyle.CalenderWithDate

    val dateOfBirthChangeIcon: ImageVector
        @Composable get() = AppIcons.IllustrativeStyle.CalenderWithArrow
}
