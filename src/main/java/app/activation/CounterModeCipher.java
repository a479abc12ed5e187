/*
 * Runs AES in counter mode. Each 16-byte block of input is XORed with the AES encryption of a
 * counter that starts at the IV and rises by one per block, so one call both encrypts and
 * decrypts. crypt just calls ctrCrypt.
 */
package app.activation;

import java.util.Arrays;

public class CounterModeCipher {
    static {
        NativeLoader.load();
    }

    /**
     * Adds one to the counter as a big-endian number. A byte that wraps to zero carries into its
     * left neighbour, and a carry out of index 0 is dropped. Example: ...00 FF becomes ...01 00.
     */
    static void incrementCounter(byte[] counterBlock, int counterIndex) {
        if (++counterBlock[counterIndex] == 0 && counterIndex != 0) {
            incrementCounter(counterBlock, counterIndex - 1);
        }

    }

    private static void xorBlock(byte[] inputBlock, byte[] encryptedGamma, byte[] output, int offset) {
        int blockSize = 16;
        // The last block can be short: for 20 input bytes, the block at offset 16 XORs only 4
        // bytes.
        if (offset + 16 > output.length) {
            blockSize = output.length - offset;
        }

        for(int i = 0; i < blockSize; ++i) {
            output[i + offset] = (byte)(inputBlock[i + offset] ^ encryptedGamma[i]);
        }

    }

    public static byte[] crypt(byte[] key, byte[] iv, byte[] input) {
        return ctrCrypt(key, iv, input);
    }

    public static byte[] ctrCrypt(byte[] aesKey, byte[] iv, byte[] input) {
        AesBlockCipher lAesBlockCipher = new AesBlockCipher();
        boolean forEncryption = true;
        lAesBlockCipher.init(forEncryption, aesKey);
        // Counting runs on a copy, so the caller's IV stays unchanged.
        byte[] lCounter = Arrays.copyOf(iv, iv.length);
        byte[] result = new byte[input.length];

        for(int offset = 0; offset <= input.length; offset += 16) {
            byte[] encryptedCounter = new byte[16];
            lAesBlockCipher.processBlock(lCounter, 0, encryptedCounter, 0);
            xorBlock(input, encryptedCounter, result, offset);
            incrementCounter(lCounter, lCounter.length - 1);
        }

        return result;
    }
}
