/*
 * Pairs a communication type with the optional tooltip shown for it.
 */
package de.torvonia.amg.mydata.contact

import de.torvonia.amg.odatamodel.model.communication.CommunicationType

data class CommunicationViewHolderType(val communicationType: CommunicationType, val tooltip: Tooltip?)
