package app.activation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The credentials of an anonymous user as the server hands them out: its user id (the password
 * the activation and the login are made with) and its activation code. The anonymous user has no
 * PIN of its own; its PIN is derived from the password by hashing.
 */
class PinHasher {

    private final char[] activationCode;
    private final String password;

    PinHasher(char[] activationCode, String password) {
        this.activationCode = activationCode;
        this.password = password;
    }

    String getPassword() {
        return password;
    }

    String getPin() {
        return new String(activationCode);
    }

    /**
     * The SHA-256 hash of the password, in hex.
     */
    String derivePinFromPassword() {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder pin = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                pin.append(String.format("%02x", b & 0xff));
            }
            return pin.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
