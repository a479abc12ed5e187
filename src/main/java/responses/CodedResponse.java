package responses;

/**
 * An extended response of the SDK: a code, a message and data.
 */
public interface CodedResponse {
    int getCode();

    byte[] getData();

    String getMessage();
}
