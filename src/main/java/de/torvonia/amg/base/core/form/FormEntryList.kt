package de.torvonia.amg.base.core.form

// Value text of the first entry whose key equals the given id, or null if none matches.
fun <F : FieldId> List<FieldValue<out F>>.findNameById(id : F) = firstOrNull { it.id == id}?.value
