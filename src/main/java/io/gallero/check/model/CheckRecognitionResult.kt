package io.gallero.check.model

import io.gallero.genericdocument.entity.GenericDocument

/**
 * What the check recognition engine returns: its status and, on success, the check as a generic
 * document.
 */
class CheckRecognitionResult(
    val status: CheckRecognizerStatus,
    val document: GenericDocument?,
)
