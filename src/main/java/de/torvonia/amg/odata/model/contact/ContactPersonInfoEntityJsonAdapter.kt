/*
 * Converts ContactPersonInfoEntity to and from a JSON object keyed by the German names in options.
 * fromJson matches each key by its index in options and holds each value in a nullable local. It
 * builds the entity only after the closing brace and fails if a required value is missing or null;
 * only text may be absent. toJson writes all five keys in one fixed order, and both directions
 * reuse three delegate adapters fetched from Moshi at construction.
 */
package de.torvonia.amg.odata.model.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactPersonInfoEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactPersonInfoEntity>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson match on
     * it; zeile gives 3, so reordering the list would break the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("versichertenID",
	      "ansprechpartnerID", "infotyp", "zeile", "text")
  
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
	      emptySet(), "versichertenID")
  
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
	      emptySet(), "row")
  
    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
	      emptySet(), "text")

	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("ContactPersonInfoEntity")
			.append(')')
	}

	override fun toJson(writer: JsonWriter, entity: ContactPersonInfoEntity?) {
		// A null entity fails before anything is written, so the writer is left unchanged.
		if (entity == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		with(writer) {
			name("versichertenID")
			stringAdapter.toJson(writer, entity.versichertenID)
			name("ansprechpartnerID")
			stringAdapter.toJson(writer, entity.ansprechpartnerID)
			name("infotyp")
			stringAdapter.toJson(writer, entity.infoType)
			name("zeile")
			intAdapter.toJson(writer, entity.row)
			name("text")
			textAdapter.toJson(this, entity.text)
		}

		writer.endObject()
	}

	override fun fromJson(reader: JsonReader): ContactPersonInfoEntity {
		reader.beginObject()
		// Each local stays null until its key is read, so null after the loop means the key never
		// appeared.
		var versichertenIDAlias:  String? = null
		var ansprechpartnerIDAlias:  String? = null
		var infoTypeAlias:  String? = null
		var rowAlias:  Int? = null
		var textAlias:  String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A required key that is present but null fails here at once, before the rest
					// of the object is read.
					versichertenIDAlias = stringAdapter.fromJson(reader) ?:
					throw Util.unexpectedNull("versichertenID",
						"versichertenID", reader)
				}
    				1 -> {
    					ansprechpartnerIDAlias = stringAdapter.fromJson(reader) ?: 
    					throw Util.unexpectedNull("ansprechpartnerID",
						"ansprechpartnerID", reader)
    				}
				2 -> {
          infoTypeAlias = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("infoType",
						"infotyp", reader)
        }
        3 -> {
          rowAlias = intAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("row",
						"zeile", reader)
        }
        // text is optional, so a JSON null and a missing key both leave it null.
        4 -> textAlias = textAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are only detected here; an object without zeile fails on row even if
    // every other key was valid.
    val result = ContactPersonInfoEntity(
      versichertenID = versichertenIDAlias ?:
			throw Util.missingProperty("versichertenID", "versichertenID", reader),
      ansprechpartnerID = ansprechpartnerIDAlias ?:
			throw Util.missingProperty("ansprechpartnerID", "ansprechpartnerID", reader),
      infoType = infoTypeAlias ?: throw Util.missingProperty("infoType", "infotyp", reader),
      row = rowAlias ?:
      throw Util.missingProperty("row", "zeile", reader),
      text = textAlias
    )
    return result
  }
}
