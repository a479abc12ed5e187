package composer

/**
 * Settings handed to a [DocumentComposer] for one document.
 */
interface ComposerConfig
