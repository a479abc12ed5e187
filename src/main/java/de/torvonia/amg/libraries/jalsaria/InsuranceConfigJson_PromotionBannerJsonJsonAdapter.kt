/*
 * Converts InsuranceConfigJson.PromotionBannerJson to and from a JSON object with "url", "image"
 * and "alternativeText". The first two are required strings, both read through urlAdapter, and
 * fail with a JsonDataException when null or absent. Only alternativeText is optional and tracked
 * in mask0. If it was absent, the object is built through the cached defaults constructor so its
 * declared default applies.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceConfigJson_PromotionBannerJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsuranceConfigJson.PromotionBannerJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "image",
            "alternativeText")

    /**
     * Non-null String adapter shared by url and image; alternativeTextAdapter below is the
     * nullable counterpart for the optional key.
     */
    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    private val alternativeTextAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "alternativeText")

    @Volatile
    private var constructorRef: Constructor<InsuranceConfigJson.PromotionBannerJson>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): InsuranceConfigJson.PromotionBannerJson {
        reader.beginObject()
        var url: String? = null
        var image: String? = null
        var alternativeText: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value throws here via unexpectedNull, while an absent key is caught
                    // later by missingProperty, so the two failures report differently.
                    url = urlAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                1 -> {
                    image = urlAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                2 -> {
                    // Only this branch touches mask0, clearing bit 2; url and image are checked
                    // for presence directly instead of through the mask.
                    alternativeText = alternativeTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Optional property bit cleared: no defaults are needed
        if (mask0 == -5) {
            // A url or image still null here means its key never appeared, since an explicit null
            // would already have thrown inside the loop.
            return InsuranceConfigJson.PromotionBannerJson(
                url ?: throw Util.missingProperty("url", "url", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                alternativeText
            )
        }
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef =
                    InsuranceConfigJson.PromotionBannerJson::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // Reached with mask0 still -1 when alternativeText was absent; the required values are
        // checked first, so the constructor never receives null for them.
        return constructorRef.newInstance(
                url ?: throw Util.missingProperty("url", "url", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                alternativeText,
                mask0,
                null)
    }

    @Suppress("unused")
    override fun toJson(writer: JsonWriter, value_: InsuranceConfigJson.PromotionBannerJson?) {
        if (value_ == null) {
            // Null input throws; wrap with nullSafe() to write nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.name("image")
        urlAdapter.toJson(writer, value_.image)
        writer.name("alternativeText")
        alternativeTextAdapter.toJson(writer, value_.alternativeText)
        writer.endObject()
    }

    override fun toString(): String {
        // 61 is the exact result length: 21 for the prefix, 39 for the class name and 1 for the
        // parenthesis.
        val builder = StringBuilder(61)
        builder.append("GeneratedJsonAdapter(").append("InsuranceConfigJson.PromotionBannerJson").append(')')
        return builder.toString()
    }
}
