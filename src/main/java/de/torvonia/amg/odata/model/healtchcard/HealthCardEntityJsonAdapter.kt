/*
 * Reads and writes HealthCardEntity as a JSON object with Moshi. The constructor gets four
 * delegate adapters from the Moshi instance once, and both directions reuse each one for every
 * property of its type. fromJson gathers values into locals by their position in options and
 * builds the entity only after the object closes. toJson writes all fourteen keys in one fixed
 * order.
 */
package de.torvonia.amg.odata.model.healtchcard

import de.torvonia.common.network.odata.ODataNavigation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.ZonedDateTime

class HealthCardEntityJsonAdapter(moshi: Moshi) : JsonAdapter<HealthCardEntity>() {
    /**
     * The index of each name is what selectName returns and which branch fromJson takes, so
     * reordering names without renumbering the branches stores values in the wrong property; for
     * example, geburtsdatum is index 10 and lands in birthday.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("versichertenID",
        "grundId", "grundArt", "bildGroesse", "bildName", "bild", "kassenIK", "kvNummer",
        "vorname", "nachname", "geburtsdatum", "erstelltAm", "isKarteErlaubt", "egkToNachricht")

    /**
     * This one String adapter serves all ten string properties, not only welreniaId.
     */
    private val welreniaIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "welreniaId")

    /**
     * Also used for creationDate; Moshi has no built-in ZonedDateTime adapter, so the Moshi
     * instance passed in needs one registered or this lookup fails at construction.
     */
    private val birthdayAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "birthday")

    /**
     * javaObjectType asks for the boxed Boolean adapter, which accepts JSON null, instead of the
     * primitive one.
     */
    private val isCardAllowedAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCardAllowed")

    /**
     * The ODataNavigation instance mirrors the annotation on the messages property, so the list is
     * handled by the adapter Moshi resolves for that annotation.
     */
    private val messagesAdapter: JsonAdapter<List<HealthCardMessagesEntity>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, HealthCardMessagesEntity::class.java), setOf(ODataNavigation()), "messages")

    /**
     * An absent key leaves its local null instead of failing, and a repeated key overwrites the
     * earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): HealthCardEntity {
        var welreniaId: String? = null
        var reasonId: String? = null
        var reasonType: String? = null
        var imageSize: String? = null
        var imageName: String? = null
        var image: String? = null
        var insuranceNumber: String? = null
        var welreniaNumber: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var birthday: ZonedDateTime? = null
        var creationDate: ZonedDateTime? = null
        var isCardAllowed: Boolean? = null
        var messages: List<HealthCardMessagesEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> welreniaId = welreniaIdAdapter.fromJson(reader)
                1 -> reasonId = welreniaIdAdapter.fromJson(reader)
                2 -> reasonType = welreniaIdAdapter.fromJson(reader)
                3 -> imageSize = welreniaIdAdapter.fromJson(reader)
                4 -> imageName = welreniaIdAdapter.fromJson(reader)
                5 -> image = welreniaIdAdapter.fromJson(reader)
                6 -> insuranceNumber = welreniaIdAdapter.fromJson(reader)
                7 -> welreniaNumber = welreniaIdAdapter.fromJson(reader)
                8 -> firstname = welreniaIdAdapter.fromJson(reader)
                9 -> lastname = welreniaIdAdapter.fromJson(reader)
                10 -> birthday = birthdayAdapter.fromJson(reader)
                11 -> creationDate = birthdayAdapter.fromJson(reader)
                12 -> isCardAllowed = isCardAllowedAdapter.fromJson(reader)
                13 -> messages = messagesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Names not in options give -1; skipValue discards the whole value, nested
                    // objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HealthCardEntity(
            welreniaId = welreniaId,
            reasonId = reasonId,
            reasonType = reasonType,
            imageSize = imageSize,
            imageName = imageName,
            image = image,
            insuranceNumber = insuranceNumber,
            welreniaNumber = welreniaNumber,
            firstname = firstname,
            lastname = lastname,
            birthday = birthday,
            creationDate = creationDate,
            isCardAllowed = isCardAllowed,
            messages = messages,
        )
    }

    override fun toJson(writer: JsonWriter, value: HealthCardEntity?) {
        if (value == null) {
            // Wrapping with nullSafe() makes a null entity write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still go through their adapters; whether their keys appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("versichertenID")
        welreniaIdAdapter.toJson(writer, value.welreniaId)
        writer.name("grundId")
        welreniaIdAdapter.toJson(writer, value.reasonId)
        writer.name("grundArt")
        welreniaIdAdapter.toJson(writer, value.reasonType)
        writer.name("bildGroesse")
        welreniaIdAdapter.toJson(writer, value.imageSize)
        writer.name("bildName")
        welreniaIdAdapter.toJson(writer, value.imageName)
        writer.name("bild")
        welreniaIdAdapter.toJson(writer, value.image)
        writer.name("kassenIK")
        welreniaIdAdapter.toJson(writer, value.insuranceNumber)
        writer.name("kvNummer")
        welreniaIdAdapter.toJson(writer, value.welreniaNumber)
        writer.name("vorname")
        welreniaIdAdapter.toJson(writer, value.firstname)
        writer.name("nachname")
        welreniaIdAdapter.toJson(writer, value.lastname)
        writer.name("geburtsdatum")
        birthdayAdapter.toJson(writer, value.birthday)
        writer.name("erstelltAm")
        birthdayAdapter.toJson(writer, value.creationDate)
        writer.name("isKarteErlaubt")
        isCardAllowedAdapter.toJson(writer, value.isCardAllowed)
        writer.name("egkToNachricht")
        messagesAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the result: 21 characters of prefix, 16 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(").append("HealthCardEntity").append(')') }
    }
}
