package fieldaccess

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import timber.log.Timber

object FinalFieldUnlocker {
    // Clears the final modifier so the field can be written through reflection.
    fun removeFinalModifier(targetField: Field) {
        try {
            // On failure the exception is only logged, so the field stays final and the caller
            // gets no signal.
            val accessFlags: Field = Field::class.java.getDeclaredField("accessFlags")
            accessFlags.isAccessible = true
            targetField.isAccessible = true
            accessFlags.setInt(targetField, targetField.modifiers and Modifier.FINAL.inv())
        } catch (e: NoSuchFieldException) {
            Timber.v(e.toString())
        } catch (e: IllegalAccessException) {
            Timber.v(e.toString())
        }
    }
}
