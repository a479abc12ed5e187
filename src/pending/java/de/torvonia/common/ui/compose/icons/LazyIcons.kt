package de.torvonia.common.ui.compose.icons

import androidx.compose.ui.graphics.vector.ImageVector
import de.torvonia.common.ui.compose.icons.filled.android
import de.torvonia.common.ui.compose.icons.filled.bookmark
import de.torvonia.common.ui.compose.icons.illustrative.auxiliaryMeans
import de.torvonia.common.ui.compose.icons.illustrative.baby
import de.torvonia.common.ui.compose.icons.illustrative.childbirthPreparationCourse
import de.torvonia.common.ui.compose.icons.illustrative.digitalHealthApps
import de.torvonia.common.ui.compose.icons.illustrative.directAccess
import de.torvonia.common.ui.compose.icons.illustrative.file
import de.torvonia.common.ui.compose.icons.illustrative.files
import de.torvonia.common.ui.compose.icons.illustrative.icon
import de.torvonia.common.ui.compose.icons.illustrative.incapacityForWork
import de.torvonia.common.ui.compose.icons.illustrative.nourishment
import de.torvonia.common.ui.compose.icons.illustrative.number0Icon
import de.torvonia.common.ui.compose.icons.illustrative.phoneWithArrow
import de.torvonia.common.ui.compose.icons.illustrative.phoneWithSoundWaves
import de.torvonia.common.ui.compose.icons.illustrative.secondOpinion
import de.torvonia.common.ui.compose.icons.illustrative.selfHelpPromotion
import de.torvonia.common.ui.compose.icons.illustrative.submitDocuments
import de.torvonia.common.ui.compose.icons.illustrative.sun
import de.torvonia.common.ui.compose.icons.illustrative.videoIcon
import de.torvonia.common.ui.compose.icons.illustrative.waitingRoom
import de.torvonia.common.ui.compose.icons.illustrative.wardrobeIcon
import de.torvonia.common.ui.compose.icons.outlined.arrowRoundedRight
import de.torvonia.common.ui.compose.icons.outlined.arrowRoundedRightDown
import de.torvonia.common.ui.compose.icons.outlined.checkCircle
import de.torvonia.common.ui.compose.icons.outlined.checkmark
import de.torvonia.common.ui.compose.icons.outlined.clockIcon
import de.torvonia.common.ui.compose.icons.outlined.feedback
import de.torvonia.common.ui.compose.icons.outlined.fileShareCopy
import de.torvonia.common.ui.compose.icons.outlined.filter
import de.torvonia.common.ui.compose.icons.outlined.letter
import de.torvonia.common.ui.compose.icons.outlined.list
import de.torvonia.common.ui.compose.icons.outlined.phone
import de.torvonia.common.ui.compose.icons.outlined.placeholder
import de.torvonia.common.ui.compose.icons.outlined.signIcon
import de.torvonia.common.ui.compose.icons.outlined.sort
import de.torvonia.common.ui.compose.icons.outlined.whatsApp
import de.torvonia.common.ui.compose.icons.outlined.zoomIn

/**
 * Registry for [Lazy] instances of the icons, so that each icon is created once and
 * the same [ImageVector] instance is shared by every user.
 */
public object LazyIcons {
    // Outlined
    internal val checkCircle = lazy { AppIcons.OutlinedStyle.checkCircle }
    /**
     * Each entry holds the Lazy itself, not the icon, so nothing is built until a caller reads
     * value. The default lazy mode is synchronized, so two threads making the first read at once
     * still run the block only once and share one result.
     */
    internal val arrowRoundedRight = lazy { AppIcons.OutlinedStyle.arrowRoundedRight }
    internal val arrowRoundedRightDown = lazy { AppIcons.OutlinedStyle.arrowRoundedRightDown }
    internal val checkmark = lazy { AppIcons.OutlinedStyle.checkmark }
    /**
     * Registered as clock although the source property is clockIcon, so callers use the shorter
     * name.
     */
    internal val clock = lazy { AppIcons.OutlinedStyle.clockIcon }
    internal val placeholder = lazy { AppIcons.OutlinedStyle.placeholder }
    /**
     * The registry spells whatsapp in lower case, while the source property is whatsApp.
     */
    internal val whatsapp = lazy { AppIcons.OutlinedStyle.whatsApp }
    internal val feedback = lazy { AppIcons.OutlinedStyle.feedback }
    internal val fileShareCopy = lazy { AppIcons.OutlinedStyle.fileShareCopy }
    internal val zoomIn = lazy { AppIcons.OutlinedStyle.zoomIn }
    internal val letter = lazy { AppIcons.OutlinedStyle.letter }
    internal val sort = lazy { AppIcons.OutlinedStyle.sort }
    internal val list = lazy { AppIcons.OutlinedStyle.list }
    internal val filter = lazy { AppIcons.OutlinedStyle.filter }
    internal val phone = lazy { AppIcons.OutlinedStyle.phone }
    internal val signIcon = lazy { AppIcons.OutlinedStyle.signIcon }

    // Illustrative
    internal val selfHelpPromotion = lazy { AppIcons.IllustrativeStyle.selfHelpPromotion }
    /**
     * These names resolve through the illustrative imports above. Dropping one of those imports
     * stops the matching line from compiling.
     */
    internal val digitalHealthApps = lazy { AppIcons.IllustrativeStyle.digitalHealthApps }
    internal val phoneWithSoundWaves = lazy { AppIcons.IllustrativeStyle.phoneWithSoundWaves }
    internal val childbirthPreparationCourse = lazy { AppIcons.IllustrativeStyle.childbirthPreparationCourse }
    internal val secondOpinion = lazy { AppIcons.IllustrativeStyle.secondOpinion }
    /**
     * The property is called information but reads the illustrative icon named icon. Keep this
     * mapping in step if either side is renamed.
     */
    internal val information = lazy { AppIcons.IllustrativeStyle.icon }
    internal val file = lazy { AppIcons.IllustrativeStyle.file }
    internal val files = lazy { AppIcons.IllustrativeStyle.files }
    internal val waitingRoom = lazy { AppIcons.IllustrativeStyle.waitingRoom }
    internal val submitDocuments = lazy { AppIcons.IllustrativeStyle.submitDocuments }
    internal val phoneWithArrow = lazy { AppIcons.IllustrativeStyle.phoneWithArrow }
    internal val incapacityForWork = lazy { AppIcons.IllustrativeStyle.incapacityForWork }
    internal val sun = lazy { AppIcons.IllustrativeStyle.sun }
    internal val nourishment = lazy { AppIcons.IllustrativeStyle.nourishment }
    internal val baby = lazy { AppIcons.IllustrativeStyle.baby }
    internal val auxiliaryMeans = lazy { AppIcons.IllustrativeStyle.auxiliaryMeans }
    internal val directAccess = lazy { AppIcons.IllustrativeStyle.directAccess }
    internal val number0Icon = lazy { AppIcons.IllustrativeStyle.number0Icon }
    internal val videoIcon = lazy { AppIcons.IllustrativeStyle.videoIcon }
    /**
     * Registered as wardrobe, reading wardrobeIcon.
     */
    internal val wardrobe = lazy { AppIcons.IllustrativeStyle.wardrobeIcon }

    // Filled
    internal val bookmark = lazy { AppIcons.FilledStyle.bookmark }
    /**
     * Same pattern as the other sections: each val keeps the first vector it produced for the life
     * of the object, so later reads return that same instance.
     */
    internal val android = lazy { AppIcons.FilledStyle.android }
}
