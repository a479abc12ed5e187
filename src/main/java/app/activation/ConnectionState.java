/*
 * Enumerates connection states; the declaration order fixes each constant's ordinal.
 */
package app.activation;

public enum ConnectionState {
	UNINITIALIZED,
    UNCONNECTED,
    PAIRING,
    CONNECTING,
    CONNECTED,
    FINAL_STATE
}
