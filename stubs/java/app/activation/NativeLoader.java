package app.activation;

/**
 * STAND-IN for the loader of the card reader's native cipher library (not present here). It loads
 * nothing: AesBlockCipher's stand-in is plain Java.
 */
final class NativeLoader {

    private NativeLoader() {
    }

    static void load() {
    }
}
