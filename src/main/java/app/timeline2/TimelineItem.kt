package app.timeline2

/**
 * A timeline item.
 *
 * @see `TimelineItemType`
 */
sealed class TimelineItem {

    /**
     * Constant names equal the type strings TimelineMapper accepts. Any other type string fails
     * the whole timeline mapping, while a DocumentScanner missing context or action title is only
     * skipped.
     */
    enum class TimelineItemType {
        Prevention, Info, DocumentScanner
    }

    /**
     * The `Prevention` type represents a information related to prevention.
     *
     * @property [text] The text of the item
     * @property [url] An optional url of the item.
     * @property [asset] An optional asset of the item.
     *
     * @see TimelineAsset
     */
    data class Prevention(val text: String, val url: String?, val asset: TimelineAsset?) :
        TimelineItem()

    /**
     * A general information item.
     *
     * @property [text] The text of the item
     * @property [url] An optional url of the item.
     * @property [asset] An optional asset of the item.
     *
     * @see TimelineAsset
     */
    data class Info(val text: String, val url: String?, val asset: TimelineAsset?) : TimelineItem()

    /**
     * A special information item type including a cta to open a document scanner.
     *
     * @property [text] The text of the item
     * @property [context] The context of the item.
     * @property [actionTitle] The title of the cta button.
     * @property [asset] An optional asset of the item.
     *
     * @see TimelineAsset
     */
    data class DocumentScanner(
        val text: String,
        val context: String,
        val actionTitle: String,
        val asset: TimelineAsset?,
    ) : TimelineItem()
}
