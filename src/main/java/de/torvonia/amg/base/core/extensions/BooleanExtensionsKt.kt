package de.torvonia.amg.base.core.extensions

/**
* Returns the boolean instance if true else null.
*/
fun Boolean?.trueOrNull(): Boolean? =
    if (this == true) this else null
