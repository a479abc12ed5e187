/*
 * Wires the draft processor, draft storage and file store into PageManager, adding no behaviour.
 */
package io.gallero.sdk.persistence

import app.encryptedfiles.FileStore

class DraftPageStorageImpl(
    draftPageStorageProcessor: DraftPageStorageProcessor,
    draftPageStorage: AbstractDraftPageStorage,
    fileIOProcessor: FileStore
) : PageManager(draftPageStorageProcessor, draftPageStorage, fileIOProcessor)
