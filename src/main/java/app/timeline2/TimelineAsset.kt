package app.timeline2

/**
 * The outer asset for a timeline item.
 *
 * @see TimelineAssetType
 */
sealed class TimelineAsset {

    /**
     * Constant names equal the type strings TimelineMapper matches on, but renaming one here does
     * not change that matching.
     */
    enum class TimelineAssetType {
        Animation, Icon
    }

    /**
     * Represents an Icon asset type.
     *
     * @property [name] The name of the icon.
     */
    data class Icon(val name: String) : TimelineAsset()

    /**
     * Represents an Animation asset type.
     *
     * @property [name] The name of the animation.
     * @property [aspectRatio] The aspect ratio of the animation.
     */
    data class Animation(val name: String, val aspectRatio: Float) : TimelineAsset()
}
