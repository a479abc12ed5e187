/*
 * Converts a TimelineEntity tree into the Timeline model, going from timeline to protection ranges
 * and weeks, then to each week's header and items, then to their assets, through private extension
 * functions. An unknown type name throws TimelineMappingException. A header or item that lacks
 * required fields maps to null and is dropped. When a header is dropped, its whole week goes with
 * it. map is the only public entry point, and it wraps null-pointer and argument errors from the
 * deeper levels into the same exception.
 */
package app.timeline2

import de.torvonia.amg.pregnancycompanion.model.TimelineAssetEntity
import de.torvonia.amg.pregnancycompanion.model.TimelineEntity
import de.torvonia.amg.pregnancycompanion.model.TimelineHeaderEntity
import de.torvonia.amg.pregnancycompanion.model.TimelineItemEntity
import de.torvonia.amg.pregnancycompanion.model.TimelineProtectionRangeEntity
import de.torvonia.amg.pregnancycompanion.model.TimelineWeekEntity

object TimelineMapper {

    /**
     * Both properties default to null; map sets only cause when wrapping a caught exception, and
     * the converters set only message for an unsupported type name.
     */
    class TimelineMappingException(override val cause: Throwable? = null, override val message: String? = null) : Exception()

    @Throws(TimelineMappingException::class)
    fun map(response: TimelineEntity?): Timeline {
        return try {
            // A null response fails at !! and comes out as a wrapped NullPointerException. A
            // TimelineMappingException from the converters is not caught here and propagates as
            // is.
            response!!.toTimeline()
        } catch (e: NullPointerException) {
            // e.g. AssetType is missing
            throw TimelineMappingException(e)
        } catch (e: IllegalArgumentException) {
            // e.g. BirthType is not supported
            throw TimelineMappingException(e)
        }
    }

    /**
     * Protection ranges map one to one, so a single unknown birth type fails the whole timeline;
     * weeks whose header maps to null are left out.
     */
    @Throws(TimelineMappingException::class)
    private fun TimelineEntity.toTimeline() = Timeline(
        version = version,
        protectionRange = protectionRange.map { it.toProtectionRange() },
        weeks = weeks.mapNotNull { it.toWeek() },
    )

    /**
     * Dispatches on the enum constant's name string. An Animation with a null aspectRatio yields
     * null instead of throwing.
     */
    @Throws(TimelineMappingException::class)
    private fun TimelineAssetEntity.toAsset(): TimelineAsset? = when (type.name) {
        "Icon" -> TimelineAsset.Icon(name = name)

        "Animation" -> aspectRatio?.let {
            TimelineAsset.Animation(
                name = name,
                aspectRatio = it,
            )
        }

        else -> throw TimelineMappingException(message = "Unsupported TimelineAsset type: ${type.name}.")
    }

    @Throws(TimelineMappingException::class)
    private fun TimelineHeaderEntity.toHeader(): TimelineHeader? {
        // The asset is mapped before the type check, so an unsupported asset type throws even for
        // a Plain header, which never uses it.
        val timelineAsset = asset?.toAsset()
        return when (type.name) {
            "Plain" -> TimelineHeader.Plain
            "Milestone" -> {
                val localText = text
                val localHeadline = headline
                val localAsset = timelineAsset
                // Copying into locals lets the null checks smart-cast; for example, an Animation
                // asset without an aspect ratio leaves localAsset null and drops the header.
                return if (localText != null && localHeadline != null && localAsset != null) {
                    TimelineHeader.Milestone(
                        text = localText,
                        headline = localHeadline,
                        asset = localAsset,
                    )
                } else {
                    // Returning null here makes toWeek drop the whole week.
                    null
                }
            }
            else -> throw TimelineMappingException(
                message = "Unsupported TimelineHeader type: ${type.name}.",
            )
        }
    }

    @Throws(TimelineMappingException::class)
    private fun TimelineItemEntity.toItem(): TimelineItem? {
        // A null asset here only leaves the item's optional asset empty.
        val timelineAsset = asset?.toAsset()
        return when (type.name) {
            "Prevention" -> TimelineItem.Prevention(
                text = text,
                url = url,
                asset = timelineAsset,
            )

            "Info" -> TimelineItem.Info(
                text = text,
                url = url,
                asset = timelineAsset,
            )

            "DocumentScanner" -> {
                val localContext = context
                val localActionTitle = actionTitle
                // Without context or actionTitle, the item maps to null and is skipped by
                // mapNotNull rather than failing.
                return if (localContext != null && localActionTitle != null) {
                    TimelineItem.DocumentScanner(
                        text = text,
                        context = localContext,
                        actionTitle = localActionTitle,
                        asset = timelineAsset,
                    )
                } else {
                    null
                }
            }

            else -> throw TimelineMappingException(
                message = "Unsupported TimelineItem type: ${type.name}.",
            )
        }
    }

    /**
     * If the name is not a BirthType constant, valueOf throws IllegalArgumentException, which map
     * wraps.
     */
    private fun TimelineProtectionRangeEntity.toProtectionRange() = TimelineProtectionRange(
        birthType = TimelineProtectionRange.BirthType.valueOf(birthType.name),
        before = before,
        after = after,
    )

    @Throws(TimelineMappingException::class)
    private fun TimelineWeekEntity.toWeek(): TimelineWeek? {
        val localHeader = header.toHeader()
        // Items are mapped even if the header is dropped, so unsupported item types still fail.
        val localItems = items.mapNotNull { it.toItem() }
        // A null header discards the week along with its already mapped items.
        return if (localHeader != null) {
            TimelineWeek(
                number = number,
                header = localHeader,
                items = localItems,
            )
        } else {
            null
        }
    }
}
