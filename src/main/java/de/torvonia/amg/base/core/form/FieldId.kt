package de.torvonia.amg.base.core.form

/**
 * Field ID of a form field. Usually will be implemented as enum.
 */
interface FieldId
