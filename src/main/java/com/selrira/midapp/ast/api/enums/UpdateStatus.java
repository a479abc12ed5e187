package com.selrira.midapp.ast.api.enums;

public enum UpdateStatus{
    /**
     * The engine has delivered the update/update requests successfully and
     * the execution is saved in SSMS
     */
    OK(0),
    /**
     * The update process has been cancelled. The user has not accepted the
     * update and has confirmed this either on the app or on HCI of the
     * device (or driver)
     */
    CANCELLED(1),
    /**
     * The process has not started as the given parameter were invalid
     */
    INVALID_PARAMETER(2),
    /** The function call is not possible in the current state of the process. */
    INVALID_STATE(3),
    /**
     * Deprecated constants keep codes 4, 5 and 7 so fromCode still resolves them. Removing any of
     * them would turn those codes into null.
     */
    @Deprecated
    DOWNLOAD_ERROR(4),
    /**
     * The update process has thrown an internal error - please restart the process
     */
    @Deprecated
    INTERNAL_ERROR(5),
    /** The device is not of an appropriate type */
    INVALID_DEVICE(6),
    /** Tried to update / firmware that is already on the latest state */
    @Deprecated
    UPDATE_PERFORMED(7),
    /** The updater gives nucleus an invalid message. */
    INVALID_UPDATER(8);

    int code;

    UpdateStatus(int code) {
        this.code = code;
    }

    /**
     * Any code outside 0 to 8 returns null.
     */
    public static UpdateStatus fromCode(int code) {
        for (UpdateStatus state : values()) {
            if (state.getCode() == code) {
                return state;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
