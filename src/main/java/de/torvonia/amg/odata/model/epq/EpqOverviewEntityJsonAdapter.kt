/*
 * Converts EpqOverviewEntity to and from a JSON object with German keys. fromJson accepts keys in
 * any order, matches each by its index in options and stores it in a nullable local. It builds the
 * entity after the closing brace, and only the two service-area strings are required. toJson
 * writes all ten keys in one fixed order. Five delegate adapters come from the Moshi instance at
 * construction and are reused on every call.
 */
package de.torvonia.amg.odata.model.epq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import de.torvonia.common.network.odata.model.StatusEntity

import java.math.BigDecimal
import java.time.ZonedDateTime

class EpqOverviewEntityJsonAdapter (
  moshi: Moshi
) : JsonAdapter<EpqOverviewEntity>() {
  /**
   * selectName returns the position in this list, and fromJson branches on it, so statusmeldung
   * gives 9 and reordering would misassign values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("leistungsbereichGruppe", "leistungsbereich",
	      "bezeichnung", "erbrachteLeistung", "waehrung", "prozentualerAnteil",
	      "leistungenAb", "leistungenBis", "prozentualerAnteilText", "statusmeldung")
  
  	/**
  	 * Shared by both required strings; because its type is non-null, fromJson checks each result
  	 * with ?: throw.
  	 */
  	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		  String::class.java,
		  emptySet(), "serviceAreaGroup")
  
  	/**
  	 * Shared by description, currency and percentageText.
  	 */
  	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
		  String::class.java,
		  emptySet(), "description")
  
  	/**
  	 * Moshi has no built-in adapter for BigDecimal, so the Moshi passed in must supply one for
  	 * construction to succeed.
  	 */
  	private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
		  BigDecimal::class.java,
		  emptySet(), "serviceCosts")
  
  	/**
  	 * Used for both servicesFrom and servicesTo.
  	 */
  	private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
		  ZonedDateTime::class.java,
		  emptySet(), "servicesFrom")
  
  	private val statusEntityAdapter: JsonAdapter<StatusEntity?> =
    moshi.adapter(
		  StatusEntity::class.java,
		  emptySet(), "status")

	override fun toString(): String = buildString(39) {
		append("GeneratedJsonAdapter(")
			.append("EpqOverviewEntity")
			.append(')')
	}

	override fun toJson(writer: JsonWriter, entity: EpqOverviewEntity?) {
		if (entity == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		with(writer) {
			name("leistungsbereichGruppe")
			stringAdapter.toJson(writer, entity.serviceAreaGroup)
			name("leistungsbereich")
			stringAdapter.toJson(writer, entity.serviceArea)
			name("bezeichnung")
			nullableStringAdapter.toJson(writer, entity.description)
			name("erbrachteLeistung")
			bigDecimalAdapter.toJson(writer, entity.serviceCosts)
			name("waehrung")
			nullableStringAdapter.toJson(writer, entity.currency)
			name("prozentualerAnteil")
			bigDecimalAdapter.toJson(writer, entity.percentageShare)
			name("leistungenAb")
			zonedDateTimeAdapter.toJson(writer, entity.servicesFrom)
			name("leistungenBis")
			zonedDateTimeAdapter.toJson(writer, entity.servicesTo)
			name("prozentualerAnteilText")
			nullableStringAdapter.toJson(writer, entity.percentageText)
			name("statusmeldung")
			statusEntityAdapter.toJson(writer, entity.status)
		}

		writer.endObject()
	}

	override fun fromJson(reader: JsonReader): EpqOverviewEntity {
		reader.beginObject()
		// The order of these locals does not matter, since each is set by index; after the loop,
		// null means the key was absent or, for optional fields, was JSON null.
		var serviceAreaGroup: String? = null
		var servicesFrom: ZonedDateTime? = null
		var servicesTo: ZonedDateTime? = null
		var description: String? = null
		var serviceCosts: BigDecimal? = null
		var percentageShare: BigDecimal? = null
		var serviceArea: String? = null
		var currency: String? = null
		var percentageText: String? = null
		var status: StatusEntity? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null for a required key fails here at once and names both the property
				// and the key.
				0 -> serviceAreaGroup = stringAdapter.fromJson(reader) ?:
					throw Util.unexpectedNull(
						"serviceAreaGroup",
						"leistungsbereichGruppe",
						reader
					)
				1 -> serviceArea = stringAdapter.fromJson(reader) ?:
					throw Util.unexpectedNull(
						"serviceArea",
						"leistungsbereich",
						reader
					)
				// Optional fields take whatever the adapter returns, so a repeated key overwrites
				// the earlier value, even with null.
				2 -> description = nullableStringAdapter.fromJson(reader)
				3 -> serviceCosts = bigDecimalAdapter.fromJson(reader)
				4 -> currency = nullableStringAdapter.fromJson(reader)
				5 -> percentageShare = bigDecimalAdapter.fromJson(reader)
				6 -> servicesFrom = zonedDateTimeAdapter.fromJson(reader)
				7 -> servicesTo = zonedDateTimeAdapter.fromJson(reader)
				8 -> percentageText = nullableStringAdapter.fromJson(reader)
				9 -> status = statusEntityAdapter.fromJson(reader)
				-1 -> reader.skipName().also { reader.skipValue() }
				else -> {}
			}
		}
		// The closing brace is consumed before the required-field checks, so a missing key is only
		// reported after the whole object has been read.
		reader.endObject()

    // Arguments are positional and follow the constructor's order, not the order of the locals;
    // swapping two String? arguments would still compile but exchange their values.
    return EpqOverviewEntity(
      serviceAreaGroup ?: throw Util.missingProperty(
	      "serviceAreaGroup", "leistungsbereichGruppe", reader
      ),
      serviceArea ?: throw Util.missingProperty("serviceArea",
	      "leistungsbereich", reader
      ),
      description,
      serviceCosts,
      currency,
      percentageShare,
      servicesFrom,
      servicesTo,
      percentageText,
      status
    )
  }

}
