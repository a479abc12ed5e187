/*
 * Converts a RootConfigJson to and from a JSON object with Moshi, handing each property to a child
 * adapter obtained from the Moshi instance at construction. fromJson matches key names against the
 * options table by index and keeps each value in a local. It also records in an int mask which
 * defaulted parameters were present: if all were, it calls the constructor directly, otherwise it
 * reflectively calls the defaults constructor and caches it in constructorRef. toJson writes the
 * twelve properties back in a fixed order under the same JSON names. Three JSON names differ from
 * the Kotlin properties: "insurances", "privacyPolicy" and "additionalFeaturesUrls" map to
 * insuranceCompanies, privacyPolicyFiles and additionalFeatures.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.torvonia.amg.libraries.jalsaria.RootConfigJson.AdditionalFeatureJson
import de.torvonia.amg.libraries.jalsaria.RootConfigJson.InsuranceCompanyJson
import de.torvonia.amg.libraries.jalsaria.RootConfigJson.MaintenanceJson
import de.torvonia.amg.libraries.jalsaria.RootConfigJson.MinAppVersionJson
import de.torvonia.amg.libraries.jalsaria.RootConfigJson.PasswordRecommendationJson
import de.torvonia.amg.libraries.jalsaria.RootConfigJson.TermsAndConditionsJson
import java.lang.reflect.Constructor

// GENERATED CODE - DO NOT MODIFY BY HAND
@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier",
    "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class RootConfigJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RootConfigJson>() {
  /**
   * Position in this list is the index selectName returns, so the order must match the when
   * branches in fromJson; inserting or reordering a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dataVersion", "minAppVersion",
      "maintenance", "imprintFile", "passwordRecommendation", "passwordRecommendationText",
      "usernameRecommendationText", "termsAndConditions", "insurances", "privacyPolicy",
      "passwordMaxLength", "additionalFeaturesUrls")

  /**
   * Used only for dataVersion, which fromJson treats as required and non-null; the last argument
   * names the property in Moshi error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java,
      emptySet(), "dataVersion")

  private val nullableMinAppVersionJsonAdapter: JsonAdapter<MinAppVersionJson?> =
      moshi.adapter(MinAppVersionJson::class.java, emptySet(), "minAppVersion")

  private val nullableMaintenanceJsonAdapter: JsonAdapter<MaintenanceJson?> =
      moshi.adapter(MaintenanceJson::class.java, emptySet(), "maintenance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imprintFile")

  private val nullablePasswordRecommendationJsonAdapter:
      JsonAdapter<PasswordRecommendationJson?> = moshi.adapter(PasswordRecommendationJson::class.java,
      emptySet(), "passwordRecommendation")

  /**
   * Shared by termsAndConditions and privacyPolicy, so both JSON arrays are read and written with
   * the same TermsAndConditionsJson element shape.
   */
  private val nullableListOfTermsAndConditionsJsonAdapter:
      JsonAdapter<List<TermsAndConditionsJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TermsAndConditionsJson::class.java), emptySet(), "termsAndConditions")

  private val nullableListOfInsuranceCompanyJsonAdapter:
      JsonAdapter<List<InsuranceCompanyJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      InsuranceCompanyJson::class.java), emptySet(), "insuranceCompanies")

  /**
   * Looked up with the boxed Integer type, matching the nullable passwordMaxLength parameter that
   * the reflective constructor lookup also declares as Integer.
   */
  private val nullableIntAdapter1: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "passwordMaxLength")

  private val nullableListOfAdditionalFeatureJsonAdapter:
      JsonAdapter<List<AdditionalFeatureJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AdditionalFeatureJson::class.java), emptySet(), "additionalFeatures")

  @Volatile
  private var constructorRef: Constructor<RootConfigJson>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RootConfigJson").append(')') }

  override fun fromJson(reader: JsonReader): RootConfigJson {
    var dataVersion: Int? = null
    var minAppVersion: MinAppVersionJson? = null
    var maintenance: MaintenanceJson? = null
    var imprintFile: String? = null
    var passwordRecommendation: PasswordRecommendationJson? = null
    var passwordRecommendationText: String? = null
    var usernameRecommendationText: String? = null
    var termsAndConditionsFiles: List<TermsAndConditionsJson>? = null
    var insuranceCompanies: List<InsuranceCompanyJson>? = null
    var privacyPolicyFiles: List<TermsAndConditionsJson>? = null
    var passwordMaxLength: Int? = null
    var additionalFeatures: List<AdditionalFeatureJson>? = null
    // Each parameter with a default that was read clears its bit
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          dataVersion = nullableIntAdapter.fromJson(reader)
          // A JSON null for dataVersion is rejected here, while an absent key is only caught after
          // the loop by missingProperty.
          if (dataVersion == null) {
            throw Util.unexpectedNull("dataVersion", "dataVersion", reader)
          }
        }
        1 -> {
          minAppVersion = nullableMinAppVersionJsonAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null replaces
          // the parameter's default instead of falling back to it; 0xfffffffd clears bit 1.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          maintenance = nullableMaintenanceJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          imprintFile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          passwordRecommendation = nullablePasswordRecommendationJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          passwordRecommendationText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          usernameRecommendationText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          termsAndConditionsFiles =
              nullableListOfTermsAndConditionsJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          insuranceCompanies = nullableListOfInsuranceCompanyJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          privacyPolicyFiles = nullableListOfTermsAndConditionsJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          passwordMaxLength = nullableIntAdapter1.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          additionalFeatures =
              nullableListOfAdditionalFeatureJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so skipName must run before
          // skipValue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff001 is -1 with bits 1 through 11 cleared, meaning all eleven defaulted keys appeared.
    // Example: an object with only dataVersion and maintenance leaves mask0 at 0xfffffffb, so
    // control falls through to the reflective path.
    if (mask0 == 0xfffff001.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return RootConfigJson(
        dataVersion = dataVersion ?: throw Util.missingProperty("dataVersion", "dataVersion",
            reader),
        minAppVersion = minAppVersion,
        maintenance = maintenance,
        imprintFile = imprintFile,
        passwordRecommendation = passwordRecommendation,
        passwordRecommendationText = passwordRecommendationText,
        usernameRecommendationText = usernameRecommendationText,
        termsAndConditions = termsAndConditionsFiles,
        insuranceCompanies = insuranceCompanies,
        privacyPolicyFiles = privacyPolicyFiles,
        passwordMaxLength = passwordMaxLength,
        additionalFeatures = additionalFeatures
      )
    }
    // Some parameters with defaults are missing: call the synthetic defaults
    // constructor reflectively, passing the mask of absent parameters.
    val localConstructor: Constructor<RootConfigJson> = this.constructorRef ?:
        RootConfigJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        MinAppVersionJson::class.java, MaintenanceJson::class.java, String::class.java,
        PasswordRecommendationJson::class.java, String::class.java, String::class.java,
        List::class.java, List::class.java, List::class.java, Integer::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The defaults constructor takes the real arguments plus the mask and a marker; each set bit
    // makes it use the declared default instead of the passed value, so the nulls passed for
    // absent properties are discarded.
    return localConstructor.newInstance(
      dataVersion ?: throw Util.missingProperty("dataVersion", "dataVersion", reader),
      minAppVersion,
      maintenance,
      imprintFile,
      passwordRecommendation,
      passwordRecommendationText,
      usernameRecommendationText,
      termsAndConditionsFiles,
      insuranceCompanies,
      privacyPolicyFiles,
      passwordMaxLength,
      additionalFeatures,
      mask0,
      null
    )
  }

  /**
   * Every property is written under its JSON name, including nulls; whether null pairs appear in
   * the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RootConfigJson?) {
    // A null top-level value is rejected rather than written as JSON null; a nullSafe() wrapper
    // handles that case before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dataVersion")
    nullableIntAdapter.toJson(writer, value_.dataVersion)
    writer.name("minAppVersion")
    nullableMinAppVersionJsonAdapter.toJson(writer, value_.minAppVersion)
    writer.name("maintenance")
    nullableMaintenanceJsonAdapter.toJson(writer, value_.maintenance)
    writer.name("imprintFile")
    nullableStringAdapter.toJson(writer, value_.imprintFile)
    writer.name("passwordRecommendation")
    nullablePasswordRecommendationJsonAdapter.toJson(writer, value_.passwordRecommendation)
    writer.name("passwordRecommendationText")
    nullableStringAdapter.toJson(writer, value_.passwordRecommendationText)
    writer.name("usernameRecommendationText")
    nullableStringAdapter.toJson(writer, value_.usernameRecommendationText)
    writer.name("termsAndConditions")
    nullableListOfTermsAndConditionsJsonAdapter.toJson(writer, value_.termsAndConditions)
    // These names mirror the options table, so renaming one side without the other breaks reading
    // back what was written.
    writer.name("insurances")
    nullableListOfInsuranceCompanyJsonAdapter.toJson(writer, value_.insuranceCompanies)
    writer.name("privacyPolicy")
    nullableListOfTermsAndConditionsJsonAdapter.toJson(writer, value_.privacyPolicyFiles)
    writer.name("passwordMaxLength")
    nullableIntAdapter1.toJson(writer, value_.passwordMaxLength)
    writer.name("additionalFeaturesUrls")
    nullableListOfAdditionalFeatureJsonAdapter.toJson(writer, value_.additionalFeatures)
    writer.endObject()
  }
}
