package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the composable lambda that shows the Family icon.
 */
@Suppress("ObjectPropertyNaming")
object FamilyIconSingletons {
    /**
     * Created once with the object, so all callers share this lambda; a null contentDescription
     * treats the icon as decorative.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.Family, contentDescription = null)
    }
}
