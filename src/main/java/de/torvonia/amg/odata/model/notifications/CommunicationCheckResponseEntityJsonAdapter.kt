/*
 * Converts CommunicationCheckResponseEntity to and from JSON. fromJson walks the object's keys and
 * reads uniqueId through a boxed Int adapter, so that value may stay null. It reads statusmeldung
 * through the StatusEntity adapter, where a null or absent value is an error. toJson writes both
 * keys in fixed order.
 */
package de.torvonia.amg.odata.model.notifications

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommunicationCheckResponseEntityJsonAdapter(  moshi: Moshi) : JsonAdapter<CommunicationCheckResponseEntity>() {
	  private val options : JsonReader.Options = JsonReader.Options.of("uniqueId", "statusmeldung")
	  /**
	   * javaObjectType asks for the boxed Integer adapter, which accepts JSON null, matching the
	   * nullable uniqueId.
	   */
	  private val uniqueIdAdapter : JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType, kotlin.collections.emptySet(),
	      "uniqueId")
	  private val statusAdapter : JsonAdapter<StatusEntity> = moshi.adapter<StatusEntity>(StatusEntity::class.java, kotlin.collections.emptySet(),
	      "status")
	  
	  override fun toString(): String {
	    // 54 = 21 for the prefix + 32 for the class name + 1 for the closing parenthesis.
	    return buildString(54) {
	        append("GeneratedJsonAdapter(").append("CommunicationCheckResponseEntity").append(')')
	      }
	  }
	  
	  override fun fromJson(reader: JsonReader):  CommunicationCheckResponseEntity {
	    var uniqueId : Int? = null
	    var status : StatusEntity? = null
	    reader.beginObject() 
	    while (reader.hasNext()) {
	      when (reader.selectName(options)) {
	          0 -> uniqueId = uniqueIdAdapter.fromJson(reader)
	          1 ->  {
	            status = statusAdapter.fromJson(reader)
	            // An explicit null for statusmeldung fails here, at the key itself, rather than at
	            // construction.
	            if (status == null) {
	              throw Util.unexpectedNull("status", "statusmeldung", reader)
	            }
	          }
	          -1 -> {
	            // Unknown name, skip it.
	            reader.skipName()
	            reader.skipValue()
	          }
	        }
	    }
	    reader.endObject()
	    return CommunicationCheckResponseEntity(
	        uniqueId = uniqueId, 
	        status = status ?: throw Util.missingProperty("status", "statusmeldung", reader)
	        )
	  }
	  
	  override fun toJson(writer: JsonWriter,  CommunicationCheckResponseEntity:  CommunicationCheckResponseEntity?) {
	    // The parameter shadows the class name; after this check it is smart-cast to non-null for
	    // the property reads below.
	    if (CommunicationCheckResponseEntity == null) {
	      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	    }
	    writer.beginObject() 
	    writer.name("uniqueId")
	    uniqueIdAdapter.toJson(writer, CommunicationCheckResponseEntity.uniqueId)
	    writer.name("statusmeldung")
	    statusAdapter.toJson(writer, CommunicationCheckResponseEntity.status)
	    writer.endObject()
	  }
	}
