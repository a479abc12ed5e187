/*
 * Converts InsuranceConfigJson to and from JSON with Moshi. Several JSON keys differ from the
 * property names: faqAndroid becomes helpFaqFile, useFingerprint becomes useBiometric and
 * registration becomes registrationJson. Child adapters are looked up once in the constructor and
 * reused; one string adapter serves every string property, and two other adapters each serve two
 * properties. fromJson gathers values in locals and records in a bit mask which optional keys
 * appeared. It then calls the plain constructor when all of them were present, or otherwise the
 * defaults constructor cached in constructorRef. toJson writes all 25 keys back in the order they
 * are listed in options.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.AdditionalFeatureJson
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.AppRecommendationsJson
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.Certificates
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.ContactJson
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.EmailSenderBlacklistJson
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.MaintenanceJson
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.NewFeatures
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.PasswordPolicyJson
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.PromotionBannerJson
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.QRCodesJson
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.RegistrationJson
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.ScanContextsJson
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.TermsOfUseJson
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here to look up child adapters; afterwards the only mutable
 * state is constructorRef, so one instance can serve repeated reads.
 */
class InsuranceConfigJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InsuranceConfigJson>() {
  /**
   * Each name's position is the index selectName returns in fromJson, so inserting or reordering a
   * name means renumbering the when branches and the mask bits they clear; for example index 6,
   * faqAndroid, fills helpFaqFile.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dataVersion", "urlLandingPage",
      "urlSickChildInfo", "registrationUrl", "deviceManagementUrl",
      "passwordForgottenUrl",
      "faqAndroid",
      "dataProtection",
      "maintenance",
      "termsAndConditions",
      "useFingerprint",
      "passwordPolicy",
      "appRecommendations",
      "promotionBanners",
      "showContact",
      "contactFallbackNumber",
      "contact",
      "scanContexts",
      "registration",
      "emailSenderBlacklist",
      "newFeatures",
      "certificates",
      "noBankConnectionsText",
      "qrCodes",
      "additionalFeaturesUrls")

  /**
   * Primitive Int adapter because dataVersion is required and non-null; the last argument to
   * moshi.adapter names the field in Moshi's error messages and is not the JSON key.
   */
  private val dataVersionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "dataVersion")

  /**
   * Shared by all eight string properties; being typed nullable, it stores a JSON null as null
   * without error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "urlLandingPage")

  /**
   * Used for both dataProtection (privacyPolicyFiles) and termsAndConditions (termsOfUse), which
   * share the element type.
   */
  private val termsOfUseListAdapter: JsonAdapter<List<TermsOfUseJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TermsOfUseJson::class.java), emptySet(),
      "privacyPolicyFiles")

  /**
   * The results for maintenance, contact, scanContexts and registration are null-checked in
   * fromJson; the other object adapters' results are stored as they come.
   */
  private val maintenanceAdapter: JsonAdapter<MaintenanceJson> = moshi.adapter(MaintenanceJson::class.java,
      emptySet(), "maintenance")

  /**
   * Boxed Int (javaObjectType) so it can yield null; also reused for showContact.
   */
  private val useBiometricAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "useBiometric")

  private val passwordPolicyAdapter: JsonAdapter<PasswordPolicyJson> =
      moshi.adapter(PasswordPolicyJson::class.java, emptySet(), "passwordPolicy")

  private val appRecommendationsListAdapter: JsonAdapter<List<AppRecommendationsJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppRecommendationsJson::class.java),
          emptySet(), "appRecommendations")

  private val promotionBannerListAdapter: JsonAdapter<List<PromotionBannerJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionBannerJson::class.java),
          emptySet(), "promotionBanner")

  private val contactAdapter: JsonAdapter<ContactJson> = moshi.adapter(ContactJson::class.java, emptySet(),
      "contact")

  private val scanContextsAdapter: JsonAdapter<ScanContextsJson> =
      moshi.adapter(ScanContextsJson::class.java, emptySet(), "scanContexts")

  /**
   * The label registrationJson is the property name, while the JSON key read and written is
   * registration.
   */
  private val registrationAdapter: JsonAdapter<RegistrationJson> = moshi.adapter(RegistrationJson::class.java,
      emptySet(), "registrationJson")

  private val emailSenderBlacklistAdapter: JsonAdapter<EmailSenderBlacklistJson> =
      moshi.adapter(EmailSenderBlacklistJson::class.java, emptySet(), "emailSenderBlacklist")

  private val newFeaturesListAdapter: JsonAdapter<List<NewFeatures>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NewFeatures::class.java), emptySet(),
          "newFeatures")

  private val certificatesListAdapter: JsonAdapter<List<Certificates>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Certificates::class.java), emptySet(),
          "certificates")

  private val qrCodesAdapter: JsonAdapter<QRCodesJson> = moshi.adapter(QRCodesJson::class.java, emptySet(),
      "qrCodes")

  /**
   * Serves the JSON key additionalFeaturesUrls, which fills the additionalFeatures property.
   */
  private val additionalFeaturesListAdapter: JsonAdapter<List<AdditionalFeatureJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
            AdditionalFeatureJson::class.java), emptySet(), "additionalFeatures")

  @Volatile
  private var constructorRef: Constructor<InsuranceConfigJson>? = null

  /**
   * An absent required key (dataVersion, maintenance, contact, scanContexts, registration) raises
   * missingProperty, and an explicit null for one raises unexpectedNull. For optional keys an
   * explicit null still clears the mask bit, so that property becomes null rather than taking its
   * default.
   */
  override fun fromJson(reader: JsonReader): InsuranceConfigJson {
    // A cleared bit marks an optional parameter that was present in the JSON;
    // set bits let the default constructor fill in the default value.
    var mask0 = -1
    var dataVersion: Int? = null
    var urlLandingPage: String? = null
    var urlSickChildInfo: String? = null
    var registrationUrl: String? = null
    var deviceManagementUrl: String? = null
    var passwordForgottenUrl: String? = null
    var helpFaqFile: String? = null
    var privacyPolicyFiles: List<TermsOfUseJson>? = null
    var maintenance: MaintenanceJson? = null
    var termsOfUse: List<TermsOfUseJson>? = null
    var useBiometric: Int? = null
    var passwordPolicy: PasswordPolicyJson? = null
    var appRecommendations: List<AppRecommendationsJson>? = null
    var promotionBanners: List<PromotionBannerJson>? = null
    var showContact: Int? = null
    var contactFallbackNumber: String? = null
    var contact: ContactJson? = null
    var scanContexts: ScanContextsJson? = null
    var registration: RegistrationJson? = null
    var emailSenderBlacklist: EmailSenderBlacklistJson? = null
    var newFeatures: List<NewFeatures>? = null
    var certificates: List<Certificates>? = null
    var noBankConnectionsText: String? = null
    var qrCodes: QRCodesJson? = null
    var additionalFeatures: List<AdditionalFeatureJson>? = null

    reader.beginObject()
    // A key that appears twice is read both times and the later value wins; its mask bit simply
    // stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required keys clear no mask bit; whether they were seen is checked after the loop
        // instead.
        0 -> dataVersion = dataVersionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("dataVersion", "dataVersion", reader)
        1 -> {
          urlLandingPage = stringAdapter.fromJson(reader)
          // Bit n of mask0 belongs to constructor parameter n, so urlLandingPage (parameter 1)
          // clears bit 1: -1 and 0xfffffffd leaves every bit but bit 1 set.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          urlSickChildInfo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          registrationUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          deviceManagementUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          passwordForgottenUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          helpFaqFile = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          privacyPolicyFiles = termsOfUseListAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        // maintenance is parameter 8 and required, so bit 8 stays set, and termsOfUse (parameter
        // 9) next clears bit 9 via 0xfffffdff.
        8 -> maintenance = maintenanceAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("maintenance", "maintenance", reader)
        9 -> {
          termsOfUse = termsOfUseListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          useBiometric = useBiometricAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          passwordPolicy = passwordPolicyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          appRecommendations = appRecommendationsListAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          promotionBanners = promotionBannerListAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          // showContact reuses the nullable Int adapter of useBiometric.
          showContact = useBiometricAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          contactFallbackNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> contact = contactAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contact", "contact", reader)
        17 -> scanContexts = scanContextsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("scanContexts", "scanContexts", reader)
        // The error names the property registrationJson and the JSON key registration.
        18 -> registration = registrationAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("registrationJson", "registration", reader)
        19 -> {
          emailSenderBlacklist = emailSenderBlacklistAdapter.fromJson(reader)
          // Bits 16 to 18 belong to the required contact, scanContexts and registration, so
          // emailSenderBlacklist (parameter 19) clears bit 19.
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          newFeatures = newFeaturesListAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          certificates = certificatesListAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          noBankConnectionsText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          qrCodes = qrCodesAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          additionalFeatures = additionalFeaturesListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before building, which leaves the reader just past this object
    // for the caller.
    reader.endObject()
    // 0xfe070101 has only bits 0, 8, 16, 17 and 18 (the required parameters) and bits 25 to 31
    // (beyond the 25 parameters) set, so equality means every optional key was present and no
    // defaults are needed. Example: if only qrCodes was missing, bit 23 stays set, mask0 is
    // 0xfe870101 and the else branch runs.
    if (mask0 == 0xfe070101.toInt()) {
      return InsuranceConfigJson(
          dataVersion = dataVersion ?: throw Util.missingProperty("dataVersion", "dataVersion", reader),
          urlLandingPage = urlLandingPage,
          urlSickChildInfo = urlSickChildInfo,
          registrationUrl = registrationUrl,
          deviceManagementUrl = deviceManagementUrl,
          passwordForgottenUrl = passwordForgottenUrl,
          helpFaqFile = helpFaqFile,
          privacyPolicyFiles = privacyPolicyFiles,
          maintenance = maintenance ?: throw Util.missingProperty("maintenance", "maintenance", reader),
          termsOfUse = termsOfUse,
          useBiometric = useBiometric,
          passwordPolicy = passwordPolicy,
          appRecommendations = appRecommendations,
          promotionBanner = promotionBanners,
          showContact = showContact,
          contactFallbackNumber = contactFallbackNumber,
          contact = contact ?: throw Util.missingProperty("contact", "contact", reader),
          scanContexts = scanContexts ?: throw Util.missingProperty("scanContexts", "scanContexts", reader),
          registrationJson = registration ?: throw Util.missingProperty("registrationJson", "registration", reader),
          emailSenderBlacklist = emailSenderBlacklist,
          newFeatures = newFeatures,
          certificates = certificates,
          noBankConnectionsText = noBankConnectionsText,
          qrCodes = qrCodes,
          additionalFeatures = additionalFeatures
      )
    } else {
      // The parameter types must mirror the primary constructor in order: 25 values, then the Int
      // mask and the marker class, the signature Kotlin gives the constructor that fills in
      // default values; dataVersion is a primitive int and the nullable Ints are boxed.
      val localConstructor: Constructor<InsuranceConfigJson> = this.constructorRef
          ?: InsuranceConfigJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, MaintenanceJson::class.java,
              List::class.java, Int::class.javaObjectType, PasswordPolicyJson::class.java,
              List::class.java, List::class.java, Int::class.javaObjectType, String::class.java,
              ContactJson::class.java, ScanContextsJson::class.java, RegistrationJson::class.java,
              EmailSenderBlacklistJson::class.java, List::class.java, List::class.java,
              String::class.java, QRCodesJson::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stored after the first lookup so later calls skip getDeclaredConstructor.
            this.constructorRef = it
          }
      // The constructor uses the default for each parameter whose bit in mask0 is still set and
      // the passed argument for each cleared bit; required arguments are null-checked here because
      // their bits stay set. Java reflection wraps any exception thrown while constructing
      // InsuranceConfigJson in InvocationTargetException.
      return localConstructor.newInstance(
          dataVersion ?: throw Util.missingProperty("dataVersion", "dataVersion", reader),
          urlLandingPage,
          urlSickChildInfo,
          registrationUrl,
          deviceManagementUrl,
          passwordForgottenUrl,
          helpFaqFile,
          privacyPolicyFiles,
          maintenance ?: throw Util.missingProperty("maintenance", "maintenance", reader),
          termsOfUse,
          useBiometric,
          passwordPolicy,
          appRecommendations,
          promotionBanners,
          showContact,
          contactFallbackNumber,
          contact ?: throw Util.missingProperty("contact", "contact", reader),
          scanContexts ?: throw Util.missingProperty("scanContexts", "scanContexts", reader),
          registration ?: throw Util.missingProperty("registrationJson", "registration", reader),
          emailSenderBlacklist,
          newFeatures,
          certificates,
          noBankConnectionsText,
          qrCodes,
          additionalFeatures,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every property, null ones included, under the same JSON keys fromJson reads, so the
   * output can be read back; how a null value is written is left to each child adapter.
   */
  override fun toJson(writer: JsonWriter, json: InsuranceConfigJson?) {
    // A null top-level value is refused; callers that need a JSON null must wrap this adapter with
    // nullSafe().
    if (json == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dataVersion")
    dataVersionAdapter.toJson(writer, json.dataVersion)
    writer.name("urlLandingPage")
    stringAdapter.toJson(writer, json.urlLandingPage)
    writer.name("urlSickChildInfo")
    stringAdapter.toJson(writer, json.urlSickChildInfo)
    writer.name("registrationUrl")
    stringAdapter.toJson(writer, json.registrationUrl)
    writer.name("deviceManagementUrl")
    stringAdapter.toJson(writer, json.deviceManagementUrl)
    writer.name("passwordForgottenUrl")
    stringAdapter.toJson(writer, json.passwordForgottenUrl)
    // helpFaqFile goes out under faqAndroid; each renamed key here must match its entry in options
    // or round trips lose the value.
    writer.name("faqAndroid")
    stringAdapter.toJson(writer, json.helpFaqFile)
    writer.name("dataProtection")
    termsOfUseListAdapter.toJson(writer, json.privacyPolicyFiles)
    writer.name("maintenance")
    maintenanceAdapter.toJson(writer, json.maintenance)
    writer.name("termsAndConditions")
    termsOfUseListAdapter.toJson(writer, json.termsOfUse)
    writer.name("useFingerprint")
    useBiometricAdapter.toJson(writer, json.useBiometric)
    writer.name("passwordPolicy")
    passwordPolicyAdapter.toJson(writer, json.passwordPolicy)
    writer.name("appRecommendations")
    appRecommendationsListAdapter.toJson(writer, json.appRecommendations)
    writer.name("promotionBanners")
    promotionBannerListAdapter.toJson(writer, json.promotionBanner)
    writer.name("showContact")
    useBiometricAdapter.toJson(writer, json.showContact)
    writer.name("contactFallbackNumber")
    stringAdapter.toJson(writer, json.contactFallbackNumber)
    writer.name("contact")
    contactAdapter.toJson(writer, json.contact)
    writer.name("scanContexts")
    scanContextsAdapter.toJson(writer, json.scanContexts)
    writer.name("registration")
    registrationAdapter.toJson(writer, json.registrationJson)
    writer.name("emailSenderBlacklist")
    emailSenderBlacklistAdapter.toJson(writer, json.emailSenderBlacklist)
    writer.name("newFeatures")
    newFeaturesListAdapter.toJson(writer, json.newFeatures)
    writer.name("certificates")
    certificatesListAdapter.toJson(writer, json.certificates)
    writer.name("noBankConnectionsText")
    stringAdapter.toJson(writer, json.noBankConnectionsText)
    writer.name("qrCodes")
    qrCodesAdapter.toJson(writer, json.qrCodes)
    writer.name("additionalFeaturesUrls")
    additionalFeaturesListAdapter.toJson(writer, json.additionalFeatures)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length of the label GeneratedJsonAdapter(InsuranceConfigJson).
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(")
    append("InsuranceConfigJson")
    append(')')
  }
}
