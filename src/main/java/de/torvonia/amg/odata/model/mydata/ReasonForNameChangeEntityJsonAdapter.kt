/*
 * Reads and writes ReasonForNameChangeEntity as a JSON object with the keys typ, schluessel and
 * text, mapped to type, key and text. fromJson collects each value into a local, skips unknown
 * keys and builds the entity once the object closes. toJson writes the three keys back in that
 * fixed order.
 */
package de.torvonia.amg.odata.model.mydata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReasonForNameChangeEntityJsonAdapter(  moshi: Moshi) : JsonAdapter<ReasonForNameChangeEntity>() {
	  /**
	   * selectName in fromJson returns the position in this list, so indices 0, 1 and 2 there
	   * depend on this exact order.
	   */
	  private val options : JsonReader.Options = JsonReader.Options.of("typ", "schluessel", "text")
	  private val stringAdapter : JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "type")
	  
	  override fun toString(): String {
	    // 47 is the exact result length: 21 for the prefix, 25 for the class name and 1 for the
	    // closing parenthesis.
	    return buildString(47) {
	        append("GeneratedJsonAdapter(").append("ReasonForNameChangeEntity").append(')')
	      }
	  }
	  
	  /**
	   * A missing key leaves its field null, and a repeated key keeps the last value, so
	   * {"typ":"A","typ":"B"} yields type B.
	   */
	  override fun fromJson(reader: JsonReader):  ReasonForNameChangeEntity {
	    var type : String? = null
	    var key : String? = null
	    var text : String? = null
	    reader.beginObject() 
	    while (reader.hasNext()) {
	      when (reader.selectName(options)) {
	          0 -> type = stringAdapter.fromJson(reader)
	          1 -> key = stringAdapter.fromJson(reader)
	          2 -> text = stringAdapter.fromJson(reader)
	          -1 -> {
	            // Unknown name, skip it.
	            reader.skipName()
	            reader.skipValue()
	          }
	        }
	    }
	    reader.endObject()
	    return ReasonForNameChangeEntity(
	        type = type, 
	        key = key, 
	        text = text
	        )
	  }
	  
	  override fun toJson(writer: JsonWriter,  ReasonForNameChangeEntity:  ReasonForNameChangeEntity?) {
	    if (ReasonForNameChangeEntity == null) {
	      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	    }
	    writer.beginObject() 
	    writer.name("typ")
	    stringAdapter.toJson(writer, ReasonForNameChangeEntity.type)
	    writer.name("schluessel")
	    stringAdapter.toJson(writer, ReasonForNameChangeEntity.key)
	    writer.name("text")
	    stringAdapter.toJson(writer, ReasonForNameChangeEntity.text)
	    writer.endObject()
	  }
	}
