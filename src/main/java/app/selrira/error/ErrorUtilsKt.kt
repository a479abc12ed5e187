package app.selrira.error

/**
 * Only types implementing SelriraAlert match. Update, Reader, Network and Session alert states
 * return false.
 */
fun Throwable.isSelriraAlert(): Boolean = this is SelriraAlert
