/*
 * Converts AttachmentEntity to and from a JSON object whose keys are German-style names such as
 * "anhang" and "nachrichtID". Reading matches each key by index against a fixed option list and
 * fills local variables through per-type adapters that several properties share. A bit mask
 * records whether "nachrichtID" appeared. That mask decides between calling the primary
 * constructor directly and using a defaults constructor found by reflection and cached after its
 * first lookup. Writing emits all ten keys in the option list's order.
 */
package de.torvonia.amg.odata.model.attachments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.guid.Guid
import java.lang.reflect.Constructor

/**
 * Generated Moshi JSON adapter for [AttachmentEntity].
 */
public class AttachmentEntityJsonAdapter(
  moshi: Moshi
): JsonAdapter<AttachmentEntity>() {
  /**
   * Key order fixes the indices that selectName returns in fromJson, with 0 for "anhang" and 9 for
   * "nachrichtID", so reordering here means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("anhang", "anhangID",
      "groesse", "isBinaer", "mimeTyp", "name", "owner", "typ", "contentHTML", "nachrichtID")

  /**
   * One String adapter serves five properties: content, mimeTyp, name, owner and type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val attachmentIdAdapter: JsonAdapter<Guid?> = moshi.adapter(Guid::class.java,
      emptySet(), "attachmentId")

  private val sizeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "size")

  /**
   * Shared by isBinaer and isContentHtml, which is read from "contentHTML".
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isBinaer")

  private val messageIdAdapter: JsonAdapter<Guid?> = moshi.adapter(Guid::class.java, emptySet(),
      "messageId")

  @Volatile
  private var constructorRef: Constructor<AttachmentEntity>? = null

  override fun fromJson(reader: JsonReader): AttachmentEntity {
    reader.beginObject()
    // Bit 9 is cleared once "nachrichtID" has been read.
    var mask0 = -1
    var content: String? = null
    var attachmentId: Guid? = null
    var size: Int? = null
    var isBinaer: Boolean? = null
    var mimeTyp: String? = null
    var name: String? = null
    var owner: String? = null
    var type: String? = null
    var isContentHtml: Boolean? = null
    var messageId: Guid? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = stringAdapter.fromJson(reader)
        // A JSON null for "anhangID" fails here, while a missing key fails only when the entity is
        // built.
        1 -> attachmentId = attachmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "attachmentId", "anhangID", reader)
        2 -> size = sizeAdapter.fromJson(reader)
        3 -> isBinaer = booleanAdapter.fromJson(reader)
        4 -> mimeTyp = stringAdapter.fromJson(reader)
        5 -> name = stringAdapter.fromJson(reader)
        6 -> owner = stringAdapter.fromJson(reader)
        7 -> type = stringAdapter.fromJson(reader)
        8 -> isContentHtml = booleanAdapter.fromJson(reader)
        9 -> {
          messageId = messageIdAdapter.fromJson(reader)
          // Clears only bit 9, so -1 becomes -513, with every bit set except 512.
          mask0 = mask0 and (1 shl 9).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes both the unknown name and its whole value, nested objects and arrays
          // included, so the next hasNext call starts at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With "nachrichtID" present, mask0 is -513 and equals (1 shl 9).inv(). Without it, mask0
    // stays -1 and the reflective path below is taken.
    if (mask0 == (1 shl 9).inv()) {
      // All parameters with defaults were present, so the constructor can be called directly.
      return AttachmentEntity(
          content = content,
          attachmentId = attachmentId ?: throw Util.missingProperty("attachmentId", "anhangID",
              reader),
          size = size,
          isBinaer = isBinaer,
          mimeTyp = mimeTyp,
          name = name,
          owner = owner,
          type = type,
          isContentHtml = isContentHtml,
          messageId = messageId
      )
    }
    // Otherwise use the synthetic defaults constructor so missing values get their defaults.
    val localConstructor: Constructor<AttachmentEntity> = this.constructorRef
        ?: AttachmentEntity::class.java.getDeclaredConstructor(String::class.java,
            Guid::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, Guid::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing mask tells the synthetic constructor which parameters take their declared
    // defaults, and the null fills the DefaultConstructorMarker slot matched by the lookup above.
    return localConstructor.newInstance(
        content,
        attachmentId ?: throw Util.missingProperty("attachmentId", "anhangID", reader),
        size,
        isBinaer,
        mimeTyp,
        name,
        owner,
        type,
        isContentHtml,
        messageId,
        mask0,
        null
    )
  }

  /**
   * A null entity is rejected before any output, so no partial object is written.
   */
  override fun toJson(writer: JsonWriter, `value_`: AttachmentEntity?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, each value going to its adapter even when it is null.
    writer.beginObject()
    writer.name("anhang")
    stringAdapter.toJson(writer, `value_`.content)
    writer.name("anhangID")
    attachmentIdAdapter.toJson(writer, `value_`.attachmentId)
    writer.name("groesse")
    sizeAdapter.toJson(writer, `value_`.size)
    writer.name("isBinaer")
    booleanAdapter.toJson(writer, `value_`.isBinaer)
    writer.name("mimeTyp")
    stringAdapter.toJson(writer, `value_`.mimeTyp)
    writer.name("name")
    stringAdapter.toJson(writer, `value_`.name)
    writer.name("owner")
    stringAdapter.toJson(writer, `value_`.owner)
    writer.name("typ")
    stringAdapter.toJson(writer, `value_`.type)
    writer.name("contentHTML")
    booleanAdapter.toJson(writer, `value_`.isContentHtml)
    writer.name("nachrichtID")
    messageIdAdapter.toJson(writer, `value_`.messageId)
    writer.endObject()
  }

  /**
   * The capacity of 38 is the exact length of "GeneratedJsonAdapter(AttachmentEntity)", that is 21
   * + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AttachmentEntity").append(')')
    }
}
