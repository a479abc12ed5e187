package de.torvonia.amg.documentscanner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Runs both loads in parallel in the given scope and waits for both
internal suspend fun DocumentScannerViewModel.loadInitialDataCoroutine(scope: CoroutineScope): List<Unit> {
    // Both loads start before either is awaited, so they run at the same time.
    val deferredFirst = scope.async {
        loadFirstDataCoroutine()
    }
    val deferredSecond = scope.async {
        loadSecondDataCoroutine()
    }
    val deferredCalls = listOf(deferredFirst, deferredSecond)
    // Yields [Unit, Unit] in start order, and if either load throws, awaitAll rethrows that
    // failure.
    return deferredCalls.awaitAll()
}
