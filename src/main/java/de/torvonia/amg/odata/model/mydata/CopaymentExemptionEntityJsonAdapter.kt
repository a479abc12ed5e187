package de.torvonia.amg.odata.model.mydata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * AUTO-GENERATED — generated code for [CopaymentExemptionEntity]; do not edit by hand.
 * Parameter string values are `"ausgestelltAm"`, `"gueltigBis"`.
 */
public class CopaymentExemptionEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CopaymentExemptionEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ausgestelltAm", "gueltigBis")

  private val issuedAtAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "issuedAt")

  private val validUntilAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "validUntil")

  public override fun fromJson(reader: JsonReader): CopaymentExemptionEntity? {
    var issuedAt: ZonedDateTime? = null
    var validUntil: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          issuedAt = issuedAtAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("issuedAt", "ausgestelltAm", reader)
        }
        1 -> validUntil = validUntilAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CopaymentExemptionEntity(
        issuedAt = issuedAt ?: throw Util.missingProperty("issuedAt", "ausgestelltAm", reader),
        validUntil = validUntil,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CopaymentExemptionEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ausgestelltAm")
    issuedAtAdapter.toJson(writer, value_.issuedAt)
    writer.name("gueltigBis")
    validUntilAdapter.toJson(writer, value_.validUntil)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CopaymentExemptionEntity").append(')')
    }
}
