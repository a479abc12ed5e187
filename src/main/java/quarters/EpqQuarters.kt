package quarters

import de.torvonia.amg.odatamodel.model.EpqQuarter

/**
 * The quarters that can end a period beginning with [start]: [start] itself and every later one,
 * in the order of this list.
 */
fun List<EpqQuarter>.endQuartersFrom(start: EpqQuarter): List<EpqQuarter> =
    filter { !it.start.isBefore(start.start) }
