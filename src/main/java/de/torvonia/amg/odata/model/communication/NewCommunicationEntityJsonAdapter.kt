/*
 * Converts between JSON objects and NewCommunicationEntity with Moshi, mapping the twelve JSON
 * keys in options to constructor arguments. fromJson reads keys in any order into local variables
 * and records in a bitmask which optional keys were seen. It then calls either the primary
 * constructor directly or, when an optional key was absent, a cached reflective constructor that
 * fills in the defaults. toJson writes the same twelve keys in a fixed order with the same element
 * adapters, which are built once from the supplied Moshi instance.
 */
package de.torvonia.amg.odata.model.communication

import de.torvonia.amg.odata.model.mydata.MyDataMessageEntity
import de.torvonia.common.network.odata.ODataNavigation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewCommunicationEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewCommunicationEntity>() {
    /**
     * The order of these names is tied to the when branches in fromJson, because selectName
     * returns the position of the matched name; reordering or inserting an entry shifts every
     * branch index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueId",
        "kommunikationsArt", "kommId", "counter", "kommunikation", "laenderVorwahl", "isReadOnly",
        "isDeleteForbidden", "tooltip", "kommunikationMeldungen", "kommunikationPruefen",
        "kommunikationAendern")

    private val uniqueIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "uniqueId")

    /**
     * Shared by the three required string properties type, commId and counter; the null check for
     * them is done in fromJson.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "value")

    /**
     * javaObjectType asks for the boxed Boolean, so the adapter can hand back null for isReadOnly
     * and isDeleteForbidden.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isReadOnly")

    /**
     * The three list adapters are requested with the ODataNavigation qualifier, so Moshi resolves
     * them through the adapter registered for that annotation rather than the plain List adapter.
     */
    private val messageListAdapter: JsonAdapter<List<MyDataMessageEntity>> =
        moshi.adapter<List<MyDataMessageEntity>>(Types.newParameterizedType(List::class.java,
            MyDataMessageEntity::class.java), setOf(ODataNavigation()), "message")

    private val communicationMessageListAdapter: JsonAdapter<List<ChangeCommunicationMessageEntity>> =
        moshi.adapter<List<ChangeCommunicationMessageEntity>>(Types.newParameterizedType(
            List::class.java, ChangeCommunicationMessageEntity::class.java),
                setOf(ODataNavigation()), "communicationMessage")

    private val communicationListAdapter: JsonAdapter<List<ChangeCommunicationEntity>> =
        moshi.adapter<List<ChangeCommunicationEntity>>(Types.newParameterizedType(List::class.java,
            ChangeCommunicationEntity::class.java), setOf(ODataNavigation()), "communication")

    @Volatile
    private var constructorRef: Constructor<NewCommunicationEntity>? = null

    /**
     * Missing required keys are detected only after the whole object has been consumed, while an
     * explicit JSON null for a required key fails as soon as it is read.
     */
    override fun fromJson(reader: JsonReader): NewCommunicationEntity {
        var uniqueId: Int? = null
        var kommunikationsArt: String? = null
        var kommId: String? = null
        var counter: String? = null
        var kommunikation: String? = null
        var laenderVorwahl: String? = null
        var isReadOnly: Boolean? = null
        var isDeleteForbidden: Boolean? = null
        var tooltip: String? = null
        var kommunikationMeldungen: List<MyDataMessageEntity>? = null
        // kommunikationenArt holds the kommunikationPruefen list and kommunikationAend holds the
        // kommunikationAendern list; the local names differ from the JSON keys.
        var kommunikationenArt: List<ChangeCommunicationMessageEntity>? = null
        var kommunikationAend: List<ChangeCommunicationEntity>? = null
        // Each optional property read clears its bit; -497 means all optional properties were present
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Required key: an explicit JSON null throws at once, and the error names both the
                // Kotlin property and the JSON key.
                0 -> {
                    uniqueId = this.uniqueIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("uniqueId",
                                "uniqueId", reader)
                }
                1 -> {
                    kommunikationsArt = this.nonNullStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type",
                                "kommunikationsArt", reader)
                }
                2 -> {
                    kommId = this.nonNullStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commId",
                                "kommId", reader)
                }
                3 -> {
                    counter = this.nonNullStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("counter",
                                "counter", reader)
                }
                4 -> {
                    kommunikation = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 4, which matches kommunikation's position as the fifth
                    // constructor parameter; bits 5 to 8 below follow the same rule for the next
                    // four parameters. Reading a JSON null still clears the bit, so null is passed
                    // instead of the default.
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    laenderVorwahl = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    isReadOnly = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    isDeleteForbidden = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    tooltip = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    kommunikationMeldungen = this.messageListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message",
                                "kommunikationMeldungen", reader)
                }
                10 -> {
                    kommunikationenArt = this.communicationMessageListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("communicationMessage",
                                "kommunikationPruefen", reader)
                }
                11 -> {
                    kommunikationAend = this.communicationListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("communication",
                                "kommunikationAendern", reader)
                }
                -1 -> {
                    // For a key not in options, both the name and its whole value, including
                    // nested objects or arrays, are skipped so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if kommunikation, laenderVorwahl, isReadOnly, isDeleteForbidden and tooltip all
        // appear, bits 16, 32, 64, 128 and 256 are cleared from -1, giving -1 - 496 = -497, and
        // the plain constructor is used. If only tooltip is absent, mask ends at -241 and the else
        // branch runs.
        if (mask == -497) {
            // Required properties that never appeared as keys throw here. A duplicate key simply
            // overwrites the earlier value.
            val tmp_uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId",
                "uniqueId", reader)
            val tmp_kommunikationsArt = kommunikationsArt ?: throw Util.missingProperty(
                "type", "kommunikationsArt", reader)
            val tmp_kommId = kommId ?: throw Util.missingProperty("commId", "kommId",
                reader)
            val tmp_counter = counter ?: throw Util.missingProperty("counter",
                "counter", reader)
            val tmp_kommunikationMeldungen = kommunikationMeldungen ?: throw Util.missingProperty(
                "message", "kommunikationMeldungen", reader)
            val tmp_kommunikationenArt = kommunikationenArt ?: throw Util.missingProperty(
                "communicationMessage", "kommunikationPruefen", reader)
            val tmp_kommunikationAend = kommunikationAend ?: throw Util.missingProperty(
                "communication", "kommunikationAendern", reader)
            return NewCommunicationEntity(
                tmp_uniqueId,
                tmp_kommunikationsArt,
                tmp_kommId,
                tmp_counter,
                kommunikation,
                laenderVorwahl,
                isReadOnly,
                isDeleteForbidden,
                tooltip,
                tmp_kommunikationMeldungen,
                tmp_kommunikationenArt,
                tmp_kommunikationAend
            )
        } else {
            // Kotlin's synthetic default-argument constructor takes the twelve properties followed
            // by an int bitmask and a DefaultConstructorMarker, and a set bit tells it to
            // substitute the declared default for that parameter. It is looked up on the first
            // call that needs it and stored in constructorRef; concurrent first calls may each
            // perform the lookup.
            val localConstructor: Constructor<NewCommunicationEntity> =
                this.constructorRef ?: NewCommunicationEntity::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, List::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
                    }
            // mask is passed unchanged, so only the optional properties whose bits stayed set
            // receive their defaults; the marker argument is null. The required values are checked
            // here in the same order as in the direct branch.
            return localConstructor.newInstance(
                uniqueId ?: throw Util.missingProperty("uniqueId",
                    "uniqueId", reader),
                kommunikationsArt ?: throw Util.missingProperty("type",
                    "kommunikationsArt", reader),
                kommId ?: throw Util.missingProperty("commId",
                    "kommId", reader),
                counter ?: throw Util.missingProperty("counter",
                    "counter", reader),
                kommunikation,
                laenderVorwahl,
                isReadOnly,
                isDeleteForbidden,
                tooltip,
                kommunikationMeldungen ?: throw Util.missingProperty(
                    "message", "kommunikationMeldungen", reader),
                kommunikationenArt ?: throw Util.missingProperty(
                    "communicationMessage", "kommunikationPruefen", reader),
                kommunikationAend ?: throw Util.missingProperty(
                    "communication", "kommunikationAendern", reader),
                mask,
                null
            )
        }
    }

    /**
     * Writes every property in the same key order as options, using the same adapters as fromJson.
     * A null kommunikation, laenderVorwahl, isReadOnly, isDeleteForbidden or tooltip is handed to
     * its adapter as null; whether that key then appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NewCommunicationEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uniqueId")
        this.uniqueIdAdapter.toJson(writer, value_.uniqueId)
        writer.name("kommunikationsArt")
        this.nonNullStringAdapter.toJson(writer, value_.type)
        writer.name("kommId")
        this.nonNullStringAdapter.toJson(writer, value_.commId)
        writer.name("counter")
        this.nonNullStringAdapter.toJson(writer, value_.counter)
        writer.name("kommunikation")
        this.nullableStringAdapter.toJson(writer, value_.value)
        writer.name("laenderVorwahl")
        this.nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("isReadOnly")
        this.nullableBooleanAdapter.toJson(writer, value_.isReadOnly)
        writer.name("isDeleteForbidden")
        this.nullableBooleanAdapter.toJson(writer, value_.isDeleteForbidden)
        writer.name("tooltip")
        this.nullableStringAdapter.toJson(writer, value_.toolTip)
        writer.name("kommunikationMeldungen")
        this.messageListAdapter.toJson(writer, value_.message)
        writer.name("kommunikationPruefen")
        this.communicationMessageListAdapter.toJson(writer, value_.communicationMessage)
        writer.name("kommunikationAendern")
        this.communicationListAdapter.toJson(writer, value_.communication)
        writer.endObject()
    }

    override fun toString(): String {
        // The 44 is only the builder's initial capacity; the resulting text is
        // GeneratedJsonAdapter(NewCommunicationEntity).
        return buildString(44) { append("GeneratedJsonAdapter(").append("NewCommunicationEntity").append(')') }
    }
}
