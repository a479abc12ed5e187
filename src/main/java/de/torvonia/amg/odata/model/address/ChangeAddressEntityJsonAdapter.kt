/*
 * Converts ChangeAddressEntity to and from JSON with Moshi, using German keys such as "plz" and
 * "strasse" that differ from the entity's property names. Reading matches each key against a fixed
 * option list and converts its value with one of four delegate adapters built once in the
 * constructor. It also records in a bit mask which of the first 17 keys were seen. When all 17
 * were seen, the entity's constructor is called directly; otherwise a reflectively found
 * constructor, cached in a volatile field, gets the mask so absent fields take their declared
 * defaults. Writing emits all 18 keys in a fixed order.
 */
package de.torvonia.amg.odata.model.address

import de.torvonia.common.network.odata.ODataNavigation
import de.torvonia.amg.odata.model.mydata.MyDataMessageEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * Moshi-Adapter für ChangeAddressEntity.
 * Fehlende Felder werden über eine Bitmaske erfasst; dann wird der Konstruktor mit Standardwerten per Reflection aufgerufen.
 */

@Suppress("UNCHECKED_CAST")
class ChangeAddressEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangeAddressEntity>() {

    companion object {
        /**
         * Used only by toString, to label the adapter.
         */
        const val ENTITY_NAME = "ChangeAddressEntity"
    }

    /**
     * The position of each name here is the index that selectName returns and the branch in
     * fromJson that handles it. For the first 17 names it is also the mask bit that gets cleared,
     * so reordering or inserting names shifts both mappings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "regionId",
        "land",
        "plz",
        "strasse",
        "hausnummer",
        "ort",
        "ortsteil",
        "adrzNameCo",
        "adrzBuilding",
        "adrzFloor",
        "adrzRoomNo",
        "aenderungsDatum",
        "isKlaerfall",
        "adrCheckPlz",
        "adrCheckOrt",
        "adrCheckStr",
        "adrCheckchg",
        "adresseAendernToMeldung"
    )

    /**
     * Shared by all eleven string fields at indices 0 to 10; the boxed String type with no
     * qualifiers gives Moshi's built-in adapter, so a JSON null reads as null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.javaObjectType, emptySet(), "regionId")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateOfChange")
    /**
     * Shared by the five Boolean flags at indices 12 to 16; the boxed type keeps a missing or null
     * flag distinct from false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCheckCase")
    /**
     * The ODataNavigation qualifier makes Moshi use the adapter registered for that annotation on
     * a List of MyDataMessageEntity instead of the plain list adapter.
     */
    private val messageListAdapter: JsonAdapter<List<MyDataMessageEntity>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            MyDataMessageEntity::class.java
        ), setOf(ODataNavigation()), "message"
    )

    /**
     * Caches the reflective default-arguments constructor after the first read that misses a
     * field; Volatile makes the stored reference visible to other threads, and a race only means
     * the lookup may run more than once.
     */
    @Volatile
    private var constructorRef: Constructor<ChangeAddressEntity>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append(ENTITY_NAME).append(')')
    }

    override fun fromJson(reader: JsonReader): ChangeAddressEntity {
        reader.beginObject()
        // -1 sets all 32 bits. For example, an object holding only "regionId" and "ort" clears
        // bits 0 and 5 and leaves 0xffffffde.
        var mask0: Int = -1
        var regionId: String? = null
        var cntry: String? = null
        var plz: String? = null
        var strNr: String? = null
        var hausNr: String? = null
        var city: String? = null
        var distr: String? = null
        var nameCo: String? = null
        var buildng: String? = null
        var fl: String? = null
        var room: String? = null
        var chngDate: ZonedDateTime? = null
        var isCchk: Boolean? = null
        var isKlPlz: Boolean? = null
        var isKlCity: Boolean? = null
        var isKlStr: Boolean? = null
        var chngChk: Boolean? = null
        var msgLst: List<MyDataMessageEntity>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped to keep the reader positioned at the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    regionId = stringAdapter.fromJson(reader)
                    // Each of indices 0 to 16 clears bit 1 shl index; for example index 11,
                    // "aenderungsDatum", clears 0x00000800.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    cntry = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    plz = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    strNr = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    hausNr = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    distr = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    nameCo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    buildng = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    fl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    room = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    chngDate = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    isCchk = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    isKlPlz = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    isKlCity = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    isKlStr = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    chngChk = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                // The message list clears no bit, so its presence or absence never decides which
                // construction path is taken.
                17 -> msgLst = messageListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every bit of mask0 starts set, and each of the 17 fields at option indices 0 to 16 clears
        // its own bit. If all of them were read, only the upper 15 bits remain, which is
        // 0xfffe0000, and the plain constructor is used. If "plz" alone was absent, mask0 is
        // 0xfffe0004 and the defaults path runs.
        if (mask0 == 0xfffe0000.toInt()) {
            // Every defaulted parameter received an explicit value, so the ordinary constructor
            // suffices and no reflection is needed.
            return ChangeAddressEntity(
                regionId,
                cntry,
                plz,
                strNr,
                hausNr,
                city,
                distr,
                nameCo,
                buildng,
                fl,
                room,
                chngDate,
                isCchk,
                isKlPlz,
                isKlCity,
                isKlStr,
                chngChk,
                msgLst
            )
        } else {
            // The parameter types must match the entity's synthetic constructor exactly: the 18
            // property types in declaration order, then the Int mask and the marker type. Any
            // change to the entity's parameters makes this lookup throw NoSuchMethodException.
            var conRef: Constructor<ChangeAddressEntity> = constructorRef ?: ChangeAddressEntity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ZonedDateTime::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                MutableList::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // mask0 is passed as the mask, so every bit still set makes the constructor use that
            // parameter's default instead of the value given. The trailing null fills the marker
            // slot.
            return conRef.newInstance(
                regionId,
                cntry,
                plz,
                strNr,
                hausNr,
                city,
                distr,
                nameCo,
                buildng,
                fl,
                room,
                chngDate,
                isCchk,
                isKlPlz,
                isKlCity,
                isKlStr,
                chngChk,
                msgLst,
                mask0,
                null
            )
        }

    }

    override fun toJson(writer: JsonWriter, value_: ChangeAddressEntity?) {
        // Only non-null input is accepted; callers who need null output must wrap the adapter with
        // nullSafe(), which writes JSON null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written even when its value is null; whether those null entries appear in
        // the output depends on the writer's serializeNulls setting.
        writer.name("regionId")
        stringAdapter.toJson(writer, value_!!.regionId)

        writer.name("land")
        // From here on, keys map to differently named properties, such as "land" to country and
        // "isKlaerfall" to isCheckCase, mirroring the option list used for reading.
        stringAdapter.toJson(writer, value_!!.country)

        writer.name("plz")
        stringAdapter.toJson(writer, value_!!.postCode)

        writer.name("strasse")
        stringAdapter.toJson(writer, value_!!.street)

        writer.name("hausnummer")
        stringAdapter.toJson(writer, value_!!.houseNumber)

        writer.name("ort")
        stringAdapter.toJson(writer, value_!!.city)

        writer.name("ortsteil")
        stringAdapter.toJson(writer, value_!!.district)

        writer.name("adrzNameCo")
        stringAdapter.toJson(writer, value_!!.nameCo)

        writer.name("adrzBuilding")
        stringAdapter.toJson(writer, value_!!.building)

        writer.name("adrzFloor")
        stringAdapter.toJson(writer, value_!!.floor)

        writer.name("adrzRoomNo")
        stringAdapter.toJson(writer, value_!!.roomNumber)

        writer.name("aenderungsDatum")
        zonedDateTimeAdapter.toJson(writer, value_!!.dateOfChange)

        writer.name("isKlaerfall")
        booleanAdapter.toJson(writer, value_!!.isCheckCase)

        writer.name("adrCheckPlz")
        booleanAdapter.toJson(writer, value_!!.isPostCodeWrong)

        writer.name("adrCheckOrt")
        booleanAdapter.toJson(writer, value_!!.isCityWrong)

        writer.name("adrCheckStr")
        booleanAdapter.toJson(writer, value_!!.isStreetWrong)

        writer.name("adrCheckchg")
        booleanAdapter.toJson(writer, value_!!.adrCheckchg)

        writer.name("adresseAendernToMeldung")
        // The qualified list adapter writes this value, so the output for this key follows the
        // same ODataNavigation handling as reading does.
        messageListAdapter.toJson(writer, value_!!.message)

        writer.endObject()
    }
}
