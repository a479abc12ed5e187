package astsdk;

/**
 * What registerKeystorage returns: the calls on the SDK's key storage. Results arrive at the
 * KeystoreCallback.
 */
public interface KeystorageRegistration {
    void openKeystore(byte[] password);

    void setPassword(byte[] password);

    void resetPassword(byte[] password);

    void changePassword(byte[] oldPassword, byte[] newPassword);
}
