/*
 * Converts NotificationChangeEntity to and from JSON with nine required keys. fromJson matches
 * each key against options, reads it through one of three shared adapters and rejects an explicit
 * null at once. After the object closes, any key never seen causes a missing-property error.
 * toJson writes all nine keys back in the declared order, whatever order they arrived in.
 */
package de.torvonia.amg.odata.model.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationChangeEntityJsonAdapter(  moshi: Moshi) : JsonAdapter<NotificationChangeEntity>() {
	  /**
	   * selectName returns the position in this list, so indices 0 to 8 in fromJson depend on this
	   * exact order.
	   */
	  private val options : JsonReader.Options = JsonReader.Options.of("uniqueId", "kommunikationsArt",
	      "kommId", "counter", "kommunikation", "laenderVorwahl", "benachrichtigung",
	      "benachrichtigungAktiv", "aktion")
	  /**
	   * javaPrimitiveType!! requests the primitive int adapter; the !! cannot fail because Int
	   * always has a primitive form.
	   */
	  private val uniqueIdAdapter : JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
	      kotlin.collections.emptySet(), "uniqueId")
	  /**
	   * One String adapter serves all six string keys, and one Boolean adapter below serves both
	   * flags.
	   */
	  private val stringAdapter : JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "type")
	  private val booleanAdapter : JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
	      kotlin.collections.emptySet(), "isSelected")
	  
	  override fun toString(): String {
	    // 46 = 21 for the prefix + 24 for the class name + 1 for the closing parenthesis.
	    return buildString(46) {
	        append("GeneratedJsonAdapter(").append("NotificationChangeEntity").append(')')
	      }
	  }
	  
	  override fun fromJson(reader: JsonReader):  NotificationChangeEntity {
	    // Locals start null, so a null after the loop means the key was absent; the in-loop null
	    // checks keep that meaning unambiguous.
	    var uniqueId : Int? = null
	    var type : String? = null
	    var communicationId : String? = null
	    var counter : String? = null
	    var `value` : String? = null
	    var countryAreaCode : String? = null
	    var isSelected : Boolean? = null
	    var isActive : Boolean? = null
	    var action : String? = null
	    reader.beginObject() 
	    while (reader.hasNext()) {
	      when (reader.selectName(options)) {
	          0 ->  {
	            uniqueId = uniqueIdAdapter.fromJson(reader)
	            if (uniqueId == null) {
	              throw Util.unexpectedNull("uniqueId", "uniqueId", reader)
	            }
	          }
	          1 ->  {
	            type = stringAdapter.fromJson(reader)
	            // An explicit null is rejected at the key where it appears, before later keys are
	            // read; e.g. {"uniqueId":1,"kommunikationsArt":null} fails here on type without
	            // reading further.
	            if (type == null) {
	              throw Util.unexpectedNull("type", "kommunikationsArt", reader)
	            }
	          }
	          2 ->  {
	            communicationId = stringAdapter.fromJson(reader)
	            if (communicationId == null) {
	              throw Util.unexpectedNull("communicationId", "kommId", reader)
	            }
	          }
	          3 ->  {
	            counter = stringAdapter.fromJson(reader)
	            if (counter == null) {
	              throw Util.unexpectedNull("counter", "counter", reader)
	            }
	          }
	          4 ->  {
	            `value` = stringAdapter.fromJson(reader)
	            if (`value` == null) {
	              throw Util.unexpectedNull("value__", "kommunikation", reader)
	            }
	          }
	          5 ->  {
	            countryAreaCode = stringAdapter.fromJson(reader)
	            if (countryAreaCode == null) {
	              throw Util.unexpectedNull("countryAreaCode", "laenderVorwahl", reader)
	            }
	          }
	          6 ->  {
	            isSelected = booleanAdapter.fromJson(reader)
	            if (isSelected == null) {
	              throw Util.unexpectedNull("isSelected", "benachrichtigung", reader)
	            }
	          }
	          7 ->  {
	            isActive = booleanAdapter.fromJson(reader)
	            if (isActive == null) {
	              throw Util.unexpectedNull("isActive", "benachrichtigungAktiv", reader)
	            }
	          }
	          8 ->  {
	            action = stringAdapter.fromJson(reader)
	            if (action == null) {
	              throw Util.unexpectedNull("action", "aktion", reader)
	            }
	          }
	          -1 -> {
	            // Unknown name, skip it.
	            reader.skipName()
	            // Both calls are needed: skipName consumes the unknown key and skipValue its whole
	            // value, including nested objects or arrays, leaving the reader at the next key.
	            reader.skipValue()
	          }
	        }
	    }
	    reader.endObject()
	    // Named arguments are evaluated in written order, so the first absent key in this list is
	    // the one reported; {"uniqueId":1} alone fails on type with kommunikationsArt.
	    return NotificationChangeEntity(
	        uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueId", reader),
	        type = type ?: throw Util.missingProperty("type", "kommunikationsArt", reader),
	        communicationId = communicationId ?: throw Util.missingProperty(
	            "communicationId", "kommId", reader),
	        counter = counter ?: throw Util.missingProperty("counter", "counter", reader),
	        `value` = `value` ?: throw Util.missingProperty("value__", "kommunikation", reader),
	        countryAreaCode = countryAreaCode ?: throw Util.missingProperty("countryAreaCode",
	            "laenderVorwahl", reader),
	        isSelected = isSelected ?: throw Util.missingProperty("isSelected", "benachrichtigung",
	            reader),
	        isActive = isActive ?: throw Util.missingProperty("isActive", "benachrichtigungAktiv",
	            reader),
	        action = action ?: throw Util.missingProperty("action", "aktion", reader)
	        )
	  }
	  
	  override fun toJson(writer: JsonWriter,  NotificationChangeEntity:  NotificationChangeEntity?) {
	    // The parameter shares the class name and shadows it; the null check smart-casts it so the
	    // property reads below compile.
	    if (NotificationChangeEntity == null) {
	      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	    }
	    writer.beginObject() 
	    writer.name("uniqueId")
	    // Keys are emitted in this fixed order regardless of input order; since every property is
	    // non-null, all nine keys are always written.
	    uniqueIdAdapter.toJson(writer, NotificationChangeEntity.uniqueId)
	    writer.name("kommunikationsArt")
	    stringAdapter.toJson(writer, NotificationChangeEntity.type)
	    writer.name("kommId")
	    stringAdapter.toJson(writer, NotificationChangeEntity.communicationId)
	    writer.name("counter")
	    stringAdapter.toJson(writer, NotificationChangeEntity.counter)
	    writer.name("kommunikation")
	    stringAdapter.toJson(writer, NotificationChangeEntity.`value`)
	    writer.name("laenderVorwahl")
	    stringAdapter.toJson(writer, NotificationChangeEntity.countryAreaCode)
	    writer.name("benachrichtigung")
	    booleanAdapter.toJson(writer, NotificationChangeEntity.isSelected)
	    writer.name("benachrichtigungAktiv")
	    booleanAdapter.toJson(writer, NotificationChangeEntity.isActive)
	    writer.name("aktion")
	    stringAdapter.toJson(writer, NotificationChangeEntity.action)
	    writer.endObject()
	  }
	}
