package app.activation;

/**
 * Error codes of the alerts raised when the app's update listener throws, one per callback.
 */
public enum ListenerErrorCode {
    UNCHECKED_EXCEPTION_ON_UPDATE_BEGIN(1),
    UNCHECKED_EXCEPTION_ON_OPEN_INFO_URL_END(2),
    UNCHECKED_EXCEPTION_ON_UPDATE_INFORMATION_AVAILABLE(3);

    int code;

    ListenerErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
