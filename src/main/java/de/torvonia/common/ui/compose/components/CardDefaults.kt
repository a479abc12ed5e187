/*
 * Gathers the card groups from the cards package under one object, so callers can reach every
 * group through CardDefaults.
 */
package de.torvonia.common.ui.compose.components

import de.torvonia.common.ui.compose.components.cards.AnswerCards
import de.torvonia.common.ui.compose.components.cards.BigIllustrativeIconCards
import de.torvonia.common.ui.compose.components.cards.DefaultCards
import de.torvonia.common.ui.compose.components.cards.IllustrativeIconCards
import de.torvonia.common.ui.compose.components.cards.InfoCards
import de.torvonia.common.ui.compose.components.cards.OtherCards
import de.torvonia.common.ui.compose.components.cards.SelectionCards

/**
 * Each property is set once, when CardDefaults is first used, and holds the declaration imported
 * under the matching name.
 */
object CardDefaults {
    val answerCards = AnswerCards
    val bigIllustrativeIconCards = BigIllustrativeIconCards
    val defaultCards = DefaultCards
    val illustrativeIconCards = IllustrativeIconCards
    val infoCards = InfoCards
    val otherCards = OtherCards
    val selectionCards = SelectionCards
}
