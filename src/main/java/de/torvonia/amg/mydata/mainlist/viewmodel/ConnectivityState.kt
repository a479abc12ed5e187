/*
 * Enumerates two connectivity values, Offline and None, carrying no data.
 */
package de.torvonia.amg.mydata.mainlist.viewmodel

enum class ConnectivityState {
    Offline,
    None
}
