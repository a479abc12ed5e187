/*
 * Declares one close() method that every implementing type must provide.
 */
package de.torvonia.amg.mydata.mainlist.viewmodel

interface Releasable {
    fun close()
}
