/*
 * Main slot availability follows canSave; aux slot stays hidden under active screen readers.
 */
package de.torvonia.amg.mydata.changeable

sealed class SlotTarget {
    object MainSlot : SlotTarget()
    object AuxSlot : SlotTarget()
}
