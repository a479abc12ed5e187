package io.gallero.sdk.exceptions

/**
 * Thrown when an operation stops because its caller cancelled it.
 */
class OperationCancelledException : Exception("Operation was cancelled")
