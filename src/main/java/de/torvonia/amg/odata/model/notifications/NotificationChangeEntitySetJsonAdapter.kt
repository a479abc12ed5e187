/*
 * Converts NotificationChangeEntitySet to and from JSON with Moshi, handing each list to an
 * adapter looked up once when this adapter is built. Reading records in a bit mask which optional
 * lists appeared, then calls the primary constructor or Kotlin's synthetic default-arguments
 * constructor, which is found by reflection and cached. Writing emits all three keys in a fixed
 * order.
 */
package de.torvonia.amg.odata.model.notifications

import de.torvonia.common.network.odata.ODataNavigation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationChangeEntitySetJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationChangeEntitySet>() {

    /**
     * The key order here fixes the indices that selectName returns: 0 for the change list, 1 for
     * the messages and 2 for the check results.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("benachrichtigungAendern", "benachrichtigungMeldungen", "benachrichtigungPruefen")

    /**
     * Each list adapter is requested with the ODataNavigation qualifier, so whatever adapter is
     * registered for that annotation handles the list; the last argument names the property in
     * error messages.
     */
    private val notificationsToChangeAdapter: JsonAdapter<List<NotificationChangeEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NotificationChangeEntity::class.java), setOf(ODataNavigation()), "notificationsToChange")

    private val communicationCheckStatusAdapter: JsonAdapter<List<CommunicationCheckResponseEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommunicationCheckResponseEntity::class.java), setOf(ODataNavigation()), "communicationCheckStatus")

    private val entitiesAdapter: JsonAdapter<List<NotificationChangeResponseEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NotificationChangeResponseEntity::class.java), setOf(ODataNavigation()), "entities")

    /**
     * Caches the reflected constructor; volatile makes a stored reference visible to other
     * threads, and a concurrent first use only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationChangeEntitySet>? = null

    override fun fromJson(reader: JsonReader): NotificationChangeEntitySet {
        // Starts with every bit set: bit 1 (value 2) stands for communicationCheckStatus and bit 2
        // (value 4) for entities, and a bit left set makes the synthetic constructor use that
        // parameter's default.
        var mask0 = -1
        // This list has no mask bit, so if its key never appears, either branch throws
        // missingProperty.
        var notificationsToChange: List<NotificationChangeEntity>? = null
        var communicationCheckStatus: List<CommunicationCheckResponseEntity>? = null
        var entities: List<NotificationChangeResponseEntity>? = null

        reader.run {
            beginObject()

            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A JSON null under any of the three keys throws unexpectedNull; it never
                        // falls back to a default.
                        notificationsToChange = notificationsToChangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notificationsToChange","benachrichtigungAendern", reader)
                    }
                    1 -> {
                        communicationCheckStatus = communicationCheckStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("communicationCheckStatus","benachrichtigungMeldungen", reader)
                        // Clearing bit 1 turns -1 into -3, and if entities is also read the mask
                        // ends at -7.
                        mask0 = mask0 and -3
                    }
                    2 -> {
                        entities = entitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entities","benachrichtigungPruefen",reader)
                        mask0 = mask0 and -5
                    }

                    -1 -> {
                        // Unknown keys are dropped together with their values.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }

        // -7: both optional properties were present, so no defaults are needed
        return if (mask0 == -7) NotificationChangeEntitySet(
            notificationsToChange = notificationsToChange ?: throw Util.missingProperty("notificationsToChange","benachrichtigungAendern", reader),
            communicationCheckStatus = communicationCheckStatus as List<CommunicationCheckResponseEntity>,
            entities = entities as List<NotificationChangeResponseEntity>
        ) else {
            (this.constructorRef ?:
                NotificationChangeEntitySet::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).let {
                    // For a body with only benachrichtigungAendern, mask0 stays -1, so both
                    // optional lists take their emptyList defaults.
                    constructorRef = it
                    it
                }).newInstance(
                    notificationsToChange ?: throw Util.missingProperty("notificationsToChange","benachrichtigungAendern", reader),
                    communicationCheckStatus,
                    entities,
                    mask0,
                    null
                )
        }
    }

    /**
     * Empty lists are still written as empty arrays under their keys.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationChangeEntitySet?) {
        value_?.run {
            writer.run {
                beginObject()
                name("benachrichtigungAendern")
                notificationsToChangeAdapter.toJson(writer, notificationsToChange)
                name("benachrichtigungMeldungen")
                communicationCheckStatusAdapter.toJson(writer, communicationCheckStatus)
                name("benachrichtigungPruefen")
                entitiesAdapter.toJson(writer, entities)
                endObject()
            }
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationChangeEntitySet)"
}
