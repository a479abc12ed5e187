/*
 * Reads and writes AddressCheckEntity as a JSON object with ten optional keys. fromJson matches
 * each name against the options table, decodes the value with the shared String, Boolean or
 * StatusEntity adapter, and clears that parameter's bit in a mask; unknown keys are skipped. If
 * every key was seen, it calls the primary constructor. Otherwise it passes the mask to the
 * defaults constructor, which is found by reflection once and then cached. toJson writes all ten
 * keys in the order of the options table.
 */
package de.torvonia.amg.odata.model.address

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressCheckEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddressCheckEntity>() {

    /**
     * The index order here matches the when branches and the mask bits: land is index and bit 0,
     * and statusmeldung is index and bit 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "land",
        "PLZ", "ort", "strasse", "hausnummer",
        "resultcode", "adrCheckPlz", "adrCheckOrt", "adrCheckStr", "statusmeldung"
    )

    /**
     * One String adapter serves all six string keys, and one Boolean adapter serves all three
     * flags.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(kotlin.String::class.java, emptySet(), "country")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            java.lang.Boolean::class.java, emptySet(),
            "isPostCodeWrong"
        )

    private val statusEntityAdapter: JsonAdapter<StatusEntity> =
        moshi.adapter<StatusEntity>(StatusEntity::class.java, emptySet(), "status")

    // Cached defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<AddressCheckEntity>? = null

    override fun fromJson(reader: JsonReader): AddressCheckEntity {
        var country: String? = null
        var postCode: String? = null
        var city: String? = null
        var street: String? = null
        var houseNumber: String? = null
        var resultCode: String? = null
        var isPostCodeWrong: Boolean? = null
        var isCityWrong: Boolean? = null
        var isStreetWrong: Boolean? = null
        var status: StatusEntity? = null
        // A cleared bit marks a parameter read from JSON; set bits take the default value
        var maskArguments: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and -1 marks an unknown name.
            when (reader.selectName(options)) {
                0 -> {
                    country = stringAdapter.fromJson(reader)
                    // Each mask is the inverse of 1 shl index: -2 clears bit 0, -3 clears bit 1,
                    // and so on up to -513 for bit 9. An explicit JSON null still clears the bit,
                    // so the property gets that null rather than its default.
                    maskArguments = maskArguments and -2
                }
                1 -> {
                    postCode = stringAdapter.fromJson(reader)
                    maskArguments = maskArguments and -3
                }
                2 -> {
                    city = stringAdapter.fromJson(reader)
                    maskArguments = maskArguments and -5
                }
                3 -> {
                    street = stringAdapter.fromJson(reader)
                    maskArguments = maskArguments and -9
                }
                4 -> {
                    houseNumber = stringAdapter.fromJson(reader)
                    maskArguments = maskArguments and -17
                }
                5 -> {
                    resultCode = stringAdapter.fromJson(reader)
                    maskArguments = maskArguments and -33
                }
                6 -> {
                    isPostCodeWrong = booleanAdapter.fromJson(reader)
                    maskArguments = maskArguments and -65
                }
                7 -> {
                    isCityWrong = booleanAdapter.fromJson(reader)
                    maskArguments = maskArguments and -129
                }
                8 -> {
                    isStreetWrong = booleanAdapter.fromJson(reader)
                    maskArguments = maskArguments and -257
                }
                9 -> {
                    status = statusEntityAdapter.fromJson(reader)
                    maskArguments = maskArguments and -513
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 has the low ten bits cleared and all higher bits set, so this branch runs only
        // when all ten keys appeared. For example, a body with only PLZ and ort gives -1 and -3
        // and -5 = -7, so the defaults path runs.
        return if (maskArguments == -1024) {
            AddressCheckEntity(
                country,
                postCode,
                city,
                street,
                houseNumber,
                resultCode,
                isPostCodeWrong,
                isCityWrong,
                isStreetWrong,
                status
            )
        } else {
            // The defaults constructor takes the ten values, an Int mask whose set bits select the
            // default for that parameter, and a marker argument passed as null. Two threads may
            // both reach the lookup, and each stores an equivalent constructor.
            val localConstructor: Constructor<AddressCheckEntity>? =
                this.constructorRef
                    ?: AddressCheckEntity::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        java.lang.Boolean::class.java,
                        java.lang.Boolean::class.java,
                        java.lang.Boolean::class.java,
                        StatusEntity::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The non-null assertion only covers the cached or just-assigned reference, since
            // getDeclaredConstructor throws instead of returning null.
            localConstructor!!.newInstance(
                country, postCode, city,
                street, houseNumber, resultCode, isPostCodeWrong, isCityWrong, isStreetWrong,
                status, maskArguments, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AddressCheckEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten names are written whether or not the property is null, and how a null value
        // appears depends on the writer and the sub-adapters.
        writer.beginObject()
        writer.name("land")
        stringAdapter.toJson(writer, value.country)
        writer.name("PLZ")
        stringAdapter.toJson(writer, value.postCode)
        writer.name("ort")
        stringAdapter.toJson(writer, value.city)
        writer.name("strasse")
        stringAdapter.toJson(writer, value.street)
        writer.name("hausnummer")
        stringAdapter.toJson(writer, value.houseNumber)
        writer.name("resultcode")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("adrCheckPlz")
        booleanAdapter.toJson(writer, value.isPostCodeWrong)
        writer.name("adrCheckOrt")
        booleanAdapter.toJson(writer, value.isCityWrong)
        writer.name("adrCheckStr")
        booleanAdapter.toJson(writer, value.isStreetWrong)
        writer.name("statusmeldung")
        statusEntityAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"AddressCheckEntity"})"
}
