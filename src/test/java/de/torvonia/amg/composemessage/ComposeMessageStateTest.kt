/*
 * Checks the message state's derived values. The counter starts at 15000 and ten characters leave
 * 14990. It stops at 0 for a 15001-character text. A fresh state keeps its send button disabled.
 */
package de.torvonia.amg.composemessage

import de.torvonia.amg.composemessage.viewmodel.ComposeMessageState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ComposeMessageStateTest {

    @Test
    fun remainingCharactersCountDownToZeroAndNoFurther() {
        assertEquals(15000, ComposeMessageState().remainingCharacters)
        assertEquals(14990, ComposeMessageState(message = "0123456789").remainingCharacters)
        assertEquals(0, ComposeMessageState(message = "x".repeat(15001)).remainingCharacters)
    }

    @Test
    fun freshMessageCannotBeSentYet() {
        assertFalse(ComposeMessageState().sendButtonState.enabled)
    }
}
