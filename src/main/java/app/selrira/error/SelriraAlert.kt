package app.selrira.error

/**
 * Marks the Selrira errors that lock the user out (PIN, terminal, token and card alerts, a locked
 * user, an unknown certificate); isSelriraAlert tells them apart.
 */
interface SelriraAlert
