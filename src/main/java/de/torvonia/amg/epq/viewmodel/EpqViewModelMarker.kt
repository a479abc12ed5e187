/*
 * Declares an empty class with no members, state or behaviour.
 */
package de.torvonia.amg.epq.viewmodel

class EpqViewModelMarker
