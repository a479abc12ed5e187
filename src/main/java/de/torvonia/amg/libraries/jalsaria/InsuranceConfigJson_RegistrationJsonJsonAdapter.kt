/*
 * Converts between a JSON object and InsuranceConfigJson.RegistrationJson, where every property is
 * required and non-null. fromJson fills four locals from recognised keys, skips any other key, and
 * then passes the locals to the constructor. A key that is absent or holds null ends parsing with
 * an exception. The JSON key dataProtectionUrl is read into privacyPolicyUrl, and toJson writes
 * that property back under dataProtectionUrl.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InsuranceConfigJson_RegistrationJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<InsuranceConfigJson.RegistrationJson>() {
    /**
     * List order sets the selectName index used by the when branches; index 0, dataProtectionUrl,
     * feeds privacyPolicyUrl, so the JSON and Kotlin names differ only for that key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dataProtectionUrl", "termsAndConditionsUrl",
        "successTutorialSlides", "securityQuestions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "privacyPolicyUrl")

    /**
     * One adapter, built for a parameterized List of String, serves both successTutorialSlides and
     * securityQuestions.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "successTutorialSlides")

    override fun fromJson(reader: JsonReader): InsuranceConfigJson.RegistrationJson {
        reader.beginObject()
        var privacyPolicyUrl: String? = null
        var termsAndConditionsUrl: String? = null
        var successTutorialSlides: List<String>? = null
        var securityQuestions: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once through unexpectedNull, which is given both the
                // property name and the JSON key; a repeated key overwrites the earlier value.
                0 -> privacyPolicyUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacyPolicyUrl", "dataProtectionUrl", reader)
                1 -> termsAndConditionsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsAndConditionsUrl", "termsAndConditionsUrl", reader)
                2 -> successTutorialSlides = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successTutorialSlides", "successTutorialSlides", reader)
                3 -> securityQuestions = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("securityQuestions", "securityQuestions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here instead. The arguments are checked in parameter order, so
        // with both URLs missing the property reported is privacyPolicyUrl.
        return InsuranceConfigJson.RegistrationJson(
            privacyPolicyUrl = privacyPolicyUrl ?: throw Util.missingProperty("privacyPolicyUrl", "dataProtectionUrl", reader),
            termsAndConditionsUrl = termsAndConditionsUrl ?: throw Util.missingProperty("termsAndConditionsUrl", "termsAndConditionsUrl", reader),
            successTutorialSlides = successTutorialSlides ?: throw Util.missingProperty("successTutorialSlides", "successTutorialSlides", reader),
            securityQuestions = securityQuestions ?: throw Util.missingProperty("securityQuestions", "securityQuestions", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsuranceConfigJson.RegistrationJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writing under dataProtectionUrl rather than the property name keeps the output readable
        // by fromJson.
        writer.name("dataProtectionUrl")
        stringAdapter.toJson(writer, value_.privacyPolicyUrl)
        writer.name("termsAndConditionsUrl")
        stringAdapter.toJson(writer, value_.termsAndConditionsUrl)
        writer.name("successTutorialSlides")
        stringListAdapter.toJson(writer, value_.successTutorialSlides)
        writer.name("securityQuestions")
        stringListAdapter.toJson(writer, value_.securityQuestions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InsuranceConfigJson.RegistrationJson)"
}
