package com.selrira.midapp.ast.api.enums;

/**
 * This enumeration defines connection state change events. It will be delivered during
 * an ongoing struggling connection state change events.
 */
public enum ConnectionState {

    /**
     * (Re)Connected to server and available
     */
    CONNECTED(0),
    /**
     * Disconnected from server and not available (Normally reported by a device)
     */
    DISCONNECTED(2),
    /**
     * The connection is lost. Either the device has been disconnected or the coupling
     * is lost.
     */
    CONNECTION_LOST(4),
    /**
     * Connection established successfully to nucleus after losing the connection
     */
    RECONNECTED(5),
    /**
     * The essential services of the respective mIDentity device is reachable
     */
    REACHABLE(17),
    /**
     * None of the relevant services is available and valid commands cannot be accepted by the device
     */
    NOT_REACHABLE(18);

    /**
     * Codes are sparse: 0, 2, 4, 5, 17 and 18. They are not ordinals.
     */
    int code;

    ConnectionState(int code) {
        this.code = code;
    }

    /**
     * Gaps such as 1, 3 or 6 return null. A new state needs an unused code, because the first
     * match wins.
     */
    public static ConnectionState fromCode(int code) {
        for (ConnectionState state : values()) {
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
