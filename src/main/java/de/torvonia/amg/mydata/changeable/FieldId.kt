/*
 * Marker for field keys; values are matched to fields by id equality.
 */
package de.torvonia.amg.mydata.changeable

interface FieldId
