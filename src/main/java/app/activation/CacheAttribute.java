package app.activation;

/**
 * The attributes of a value in the SDK's cache, as bits that AttributeFlags combines with its
 * protection bits (6 and 7) and flags 1024 and 2048; each has a bit of its own.
 */
public enum CacheAttribute {
    VALUE_ENCRYPTED(1),
    CONFIDENTIAL(1 << 1),
    UNIQUE_TO_USER(1 << 2),
    READ_ONLY(1 << 3),
    SDK_CACHE_ONLY(1 << 4),
    SYNCHRONIZE_FROM_SDK(1 << 5),
    SYNCHRONIZE_FROM_SSMS(1 << 8);

    private final int value;

    CacheAttribute(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
