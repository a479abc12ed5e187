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
    internal val checkCircle = lazy { AokIcons.OutlinedStyle.checkCircle }
    /**
     * Each entry holds the Lazy itself, not the icon, so nothing is built until a caller reads
     * value. The default lazy mode is synchronized, so two threads making the first read at once
     * still run the block only once and share one result.
     */
    internal val arrowRoundedRight = lazy { AokIcons.OutlinedStyle.arrowRoundedRight }
    internal val arrowRoundedRightDown = lazy { AokIcons.OutlinedStyle.arrowRoundedRightDown }
    internal val checkmark = lazy { AokIcons.OutlinedStyle.checkmark }
    /**
     * Registered as clock although the source property is clockIcon, so callers use the shorter
     * name.
     */
    internal val clock = lazy { AokIcons.OutlinedStyle.clockIcon }
    internal val placeholder = lazy { AokIcons.OutlinedStyle.placeholder }
    /**
     * The registry spells whatsapp in lower case, while the source property is whatsApp.
     */
    internal val whatsapp = lazy { AokIcons.OutlinedStyle.whatsApp }
    internal val feedback = lazy { AokIcons.OutlinedStyle.feedback }
    internal val fileShareCopy = lazy { AokIcons.OutlinedStyle.fileShareCopy }
    internal val zoomIn = lazy { AokIcons.OutlinedStyle.zoomIn }
    internal val letter = lazy { AokIcons.OutlinedStyle.letter }
    internal val sort = lazy { AokIcons.OutlinedStyle.sort }
    internal val list = lazy { AokIcons.OutlinedStyle.list }
    internal val filter = lazy { AokIcons.OutlinedStyle.filter }
    internal val phone = lazy { AokIcons.OutlinedStyle.phone }
    internal val signIcon = lazy { AokIcons.OutlinedStyle.signIcon }

    // Illustrative
    internal val selfHelpPromotion = lazy { AokIcons.IllustrativeStyle.selfHelpPromotion }
    /**
     * These names resolve through the illustrative imports above. Dropping one of those imports
     * stops the matching line from compiling.
     */
    internal val digitalHealthApps = lazy { AokIcons.IllustrativeStyle.digitalHealthApps }
    internal val phoneWithSoundWaves = lazy { AokIcons.IllustrativeStyle.phoneWithSoundWaves }
    internal val childbirthPreparationCourse = lazy { AokIcons.IllustrativeStyle.childbirthPreparationCourse }
    internal val secondOpinion = lazy { AokIcons.IllustrativeStyle.secondOpinion }
    /**
     * The property is called information but reads the illustrative icon named icon. Keep this
     * mapping in step if either side is renamed.
     */
    internal val information = lazy { AokIcons.IllustrativeStyle.icon }
    internal val file = lazy { AokIcons.IllustrativeStyle.file }
    internal val files = lazy { AokIcons.IllustrativeStyle.files }
    internal val waitingRoom = lazy { AokIcons.IllustrativeStyle.waitingRoom }
    internal val submitDocuments = lazy { AokIcons.IllustrativeStyle.submitDocuments }
    internal val phoneWithArrow = lazy { AokIcons.IllustrativeStyle.phoneWithArrow }
    internal val incapacityForWork = lazy { AokIcons.IllustrativeStyle.incapacityForWork }
    internal val sun = lazy { AokIcons.IllustrativeStyle.sun }
    internal val nourishment = lazy { AokIcons.IllustrativeStyle.nourishment }
    internal val baby = lazy { AokIcons.IllustrativeStyle.baby }
    internal val auxiliaryMeans = lazy { AokIcons.IllustrativeStyle.auxiliaryMeans }
    internal val directAccess = lazy { AokIcons.IllustrativeStyle.directAccess }
    internal val number0Icon = lazy { AokIcons.IllustrativeStyle.number0Icon }
    internal val videoIcon = lazy { AokIcons.IllustrativeStyle.videoIcon }
    /**
     * Registered as wardrobe, reading wardrobeIcon.
     */
    internal val wardrobe = lazy { AokIcons.IllustrativeStyle.wardrobeIcon }

    // Filled
    internal val bookmark = lazy { AokIcons.FilledStyle.bookmark }
    /**
     * Same pattern as the other sections: each val keeps the first vector it produced for the life
     * of the object, so later reads return that same instance.
     */
    internal val android = lazy { AokIcons.FilledStyle.android }
}
