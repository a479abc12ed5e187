package app.activation;

import com.selrira.midapp.ast.sdk.sdkapi.SdkException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * STAND-IN for the mIDentity card reader's HID packet codec (the reader's protocol is not rebuilt
 * here; no reader is present, so the Bluetooth paths that use it never run). It frames a message
 * as one package (type, two length bytes, payload), builds a plain vendor request block, and
 * decodes one such frame; a status block is good when it starts with the SCSI status signature
 * "USBS".
 */
class HidPacketCodec {

    private static final byte[] MAGIC_HEADER = {'U', 'S', 'B', 'S'};
    private static final int FRAME_HEADER = 3;

    private final Component deviceType;
    private final Deque<byte[]> outgoing = new ArrayDeque<>();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    HidPacketCodec(Component deviceType) {
        this.deviceType = deviceType;
    }

    static boolean isMagicHeader(byte[] data) {
        return data != null && data.length >= MAGIC_HEADER.length
                && Arrays.equals(Arrays.copyOf(data, MAGIC_HEADER.length), MAGIC_HEADER);
    }

    static short bytesToShort(byte[] data) {
        return (short) (((data[0] & 0xff) << 8) | (data[1] & 0xff));
    }

    byte[] buildCommand(VendorRequestType type, VendorRequest request, int length, int value) {
        return new byte[] {
                (byte) type.code,
                (byte) (request == null ? 0 : request.getCode()),
                (byte) (length >> 8), (byte) length,
                (byte) (value >> 8), (byte) value
        };
    }

    /**
     * A payload longer than the two length bytes can announce is refused.
     */
    void frameMessage(HidMessageType type, byte[] payload) throws SdkException {
        if (payload.length > 0xFFFF) {
            throw new SdkException(deviceType, ErrorCode.ERROR_BT_TRANSFER_DATA.getCode());
        }
        byte[] frame = new byte[FRAME_HEADER + payload.length];
        frame[0] = (byte) type.ordinal();
        frame[1] = (byte) (payload.length >> 8);
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, FRAME_HEADER, payload.length);
        outgoing.add(frame);
    }

    void queueBytes(byte[] data) {
        outgoing.add(data.clone());
    }

    byte[] nextOutgoingPackage() {
        return outgoing.poll();
    }

    byte[] nextChunk() {
        return outgoing.poll();
    }

    void feedReceivedBytes(byte[] data) {
        received.write(data, 0, data.length);
    }

    boolean canAcceptMore() {
        byte[] data = received.toByteArray();
        return data.length < FRAME_HEADER || data.length < FRAME_HEADER + announcedLength(data);
    }

    /** The stand-in's frames never carry a wait-time extension. */
    boolean isWteFound() {
        return false;
    }

    int getWteStatus() {
        return 0;
    }

    byte[] takePayload() {
        byte[] data = received.toByteArray();
        received.reset();
        return Arrays.copyOfRange(data, FRAME_HEADER, FRAME_HEADER + announcedLength(data));
    }

    private static int announcedLength(byte[] data) {
        return ((data[1] & 0xff) << 8) | (data[2] & 0xff);
    }
}
