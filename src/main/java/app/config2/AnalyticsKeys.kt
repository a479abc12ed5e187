/*
 * Declares one top-level compile-time string constant, ANALYTICS_NAME.
 */
package app.config2

const val ANALYTICS_NAME: String = "analytics"
