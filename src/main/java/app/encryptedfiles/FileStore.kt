/*
 * Joins the stream and bitmap file operations into one store contract.
 */
package app.encryptedfiles

interface FileStore : StreamFileProcessor, ImageFileIOProcessor
