/*
 * Sends vendor requests over a Bluetooth connection to read device properties and to write one
 * parameter. Each request is built and framed by a HidPacketCodec and written chunk by chunk, with
 * an acknowledgement awaited after each chunk. The reply comes back from the same endpoint as a
 * data block, then a status block. If the status block fails isMagicHeader, a request-sense
 * exchange is logged and the request is sent again, up to three attempts in total. A property read
 * first works out an expected length, then reshapes the raw reply to suit the property.
 */
package app.activation;

import com.selrira.midapp.ast.sdk.sdkapi.SdkException;

import java.util.Arrays;

public class BtVendorRequests {

    /**
     * Counts total attempts, not extra retries: every retry loop is a do-while, so a request goes
     * out at most three times.
     */
    private static final int MAX_RETRIES = 3;

    protected final String logTag = "HW/" + SdkLogger.getSimpleClassName(BtVendorRequests.class);

    private final Component transport;
    private final BluetoothTransport connection;
    /**
     * Every awaitAck and readResponse call uses this endpoint, so data blocks and status blocks
     * are read in strict sequence from one stream.
     */
    private final int endpoint;

    @SuppressWarnings("SameParameterValue")
    public BtVendorRequests(Component transport, BluetoothTransport connection, int endpoint) {
        this.transport = transport;
        this.connection = connection;
        this.endpoint = endpoint;
    }

    /**
     * Writes each chunk and waits for its acknowledgement before asking the codec for the next
     * one, stopping at the first null chunk.
     */
    private void sendAll(HidPacketCodec proto) throws SdkException {
        while (true) {
            byte[] chunk = proto.nextChunk();

            if (chunk == null) {
                break;
            }

            connection.write(chunk);
            connection.awaitAck(endpoint);
        }
    }

    /**
     * Sends the command codec and then the payload codec, and reads only a status block, with no
     * data block. After three invalid status blocks it throws an SdkException carrying
     * BT_DEVICE_VENDOR_REQUEST_FAILURE.
     */
    private void sendWithRetry(HidPacketCodec first, HidPacketCodec second) throws SdkException {
        int i = 0;

        do {
            sendAll(first);
            sendAll(second);
            byte[] readCsw = connection.readResponse(endpoint);

            if (HidPacketCodec.isMagicHeader(readCsw)) {
                return;
            }

            LogHelper.logLine(SdkLogger.LOG, logTag, "Invalid CSW during Vendor Request");
            byte[] sense = requestSense();
            DebugUtils.logDump("Sense Info", sense, 0, sense.length);
            ++i;
        } while (i < MAX_RETRIES);

        throw new SdkException(transport, ErrorCode.BT_DEVICE_VENDOR_REQUEST_FAILURE.getCode());
    }

    /**
     * Sends one request-sense command with no retry and reads its data and status blocks. The
     * status is only logged, never checked, so the sense bytes are returned either way.
     */
    private byte[] requestSense() throws SdkException {
        HidPacketCodec proto = new HidPacketCodec(transport);
        byte[] usbrequest = proto.buildCommand(VendorRequestType.HID_SCSI_COMMAND_REQUEST_SENSE, null, 0, 0);
        DebugUtils.logDump("read Sense info", usbrequest, 0, usbrequest.length);
        proto.frameMessage(HidMessageType.HID_MESSAGE_TYPE_VENDOR_REQUEST, usbrequest);
        sendAll(proto);

        byte[] dataFromDevice = connection.readResponse(endpoint);
        DebugUtils.logDump("dataFromDevice", dataFromDevice, 0, dataFromDevice.length);

        // The trailing status block is read even though it is unchecked, which keeps the read
        // sequence aligned for the next request.
        byte[] csw = connection.readResponse(endpoint);
        DebugUtils.logDump("csw", csw, 0, csw.length);

        return dataFromDevice;
    }

    /**
     * Only DeviceName asks the device for its size; the other known properties use a fixed 64, and
     * any other value gives 0, which makes getProperty skip the exchange.
     */
    private int readPropertyLength(Property2 property) throws SdkException {

        switch (property) {
            case FirmwareVersion:
                return 64;

            case CheckBattery:
                return 64;

            case DeviceName:
                return getLengthProperty((PropertyTag.TagDeviceName));

            case BluetoothVersion:
                return 64;

            case ProductId:
                return 64;

            case SerialNumber:
                return 64;

            default:
                return 0;
        }
    }

    /**
     * Sends VR_GET_PARAMETER_LENGTH for the tag and reads the data block as a short. Unlike the
     * other retry loops, three failures return 0 instead of throwing.
     */
    private int getLengthProperty(PropertyTag tag) throws SdkException {
        byte[] dataFromDevice;
        int i = 0;

        do {
            // A new codec is built on each attempt, so every retry frames the command afresh.
            HidPacketCodec proto = new HidPacketCodec(transport);
            byte[] data = proto.buildCommand(VendorRequestType.SCSI_VR_REQUEST_IN,
                    VendorRequest.VR_GET_PARAMETER_LENGTH, 2, tag.tagValue);
            proto.frameMessage(HidMessageType.HID_MESSAGE_TYPE_VENDOR_REQUEST, data);
            sendAll(proto);

            dataFromDevice = connection.readResponse(endpoint);
            byte[] readCsw = connection.readResponse(endpoint);

            if (HidPacketCodec.isMagicHeader(readCsw)) {
                short length = HidPacketCodec.bytesToShort(dataFromDevice);
                SdkLogger.LOG.beginEntry(logTag).append("readBtDevicePropertyLength ").appendInt(length).endLine();
                return length;
            }

            LogHelper.logLine(SdkLogger.LOG, logTag, "Invalid CSW during readBtDevicePropertyLength");
            byte[] sense = requestSense();
            DebugUtils.logDump("Sense Info (ParameterLength)", sense, 0, sense.length);
            i++;
        } while (i < MAX_RETRIES);

        return 0;
    }

    /**
     * Returns the data block only when the status block that follows it passes isMagicHeader.
     * After three failures it throws the same vendor-request error as sendWithRetry.
     */
    private byte[] readResponseWithRetry(HidPacketCodec proto) throws SdkException {
        int i = 0;

        do {
            sendAll(proto);
            byte[] dataReceived = connection.readResponse(endpoint);
            byte[] csw = connection.readResponse(endpoint);

            if (HidPacketCodec.isMagicHeader(csw)) {
                return dataReceived;
            }

            LogHelper.logLine(SdkLogger.LOG, logTag, "Invalid CSW during Vendor Request");
            byte[] sense = requestSense();
            DebugUtils.logDump("Sense Info", sense, 0, sense.length);
            ++i;
        } while (i < MAX_RETRIES);

        throw new SdkException(transport, ErrorCode.BT_DEVICE_VENDOR_REQUEST_FAILURE.getCode());
    }

    /**
     * Finds the first five bytes shaped as 'V' or 'v', digit, '.', digit, digit; for example "FW
     * v2.05 x" yields "v2.05". Returns null if there is no match or the array is shorter than five
     * bytes.
     */
    private byte[] parseVersion(byte[] arr) {
        byte[] result = null;

        // looks for a version of the form "Vd.dd" / "vd.dd"
        for (int i = 0; i + 4 < arr.length; ++i) {

            byte c = arr[i];

            if ((c == (byte) 'V' || c == (byte) 'v') &&
                    Character.isDigit((char) arr[i + 1]) &&
                    arr[i + 2] == (byte) '.' &&
                    Character.isDigit((char) arr[i + 3]) &&
                    Character.isDigit((char) arr[i + 4]))
            {
                result = new String(arr).substring(i, i + 5).getBytes();
                break;
            }
        }

        return result;
    }

    /**
     * Keeps only the bytes at even indexes and stops at the first zero among them; for example
     * {'A',0,'B',0,0,0} gives "AB". Each kept byte becomes one char.
     */
    private byte[] decodeUtf16(byte[] arr) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < arr.length; i += 2) {
            byte b = arr[i];
            if (b == 0) break;
            stringBuilder.append((char) b);
        }

        return stringBuilder.toString().getBytes();
    }

    /**
     * The framed command announces VR_SET_PARAMETER with the payload length. The payload itself
     * sits in a separate codec that is queued raw, with no frameMessage. sendWithRetry sends both
     * and checks a single status block.
     */
    void setParameter(byte[] parameterValue) throws SdkException {
        HidPacketCodec proto = new HidPacketCodec(transport);
        byte[] command = proto.buildCommand(VendorRequestType.SCSI_VR_REQUEST_OUT,
                       VendorRequest.VR_SET_PARAMETER, parameterValue.length, 0x00);
        proto.frameMessage(HidMessageType.HID_MESSAGE_TYPE_VENDOR_REQUEST, command);

        new HidPacketCodec(transport);
        HidPacketCodec parameterProto = new HidPacketCodec(transport);
        parameterProto.queueBytes(parameterValue);

        sendWithRetry(proto, parameterProto);
    }

    /**
     * Gets the length, builds the command for the property, performs one retried exchange if the
     * length is non-zero, then reshapes the reply for that property. It returns a copy, or null
     * when there is nothing to return.
     */
    byte[] getProperty(Property2 property) throws SdkException {
        byte[] command;

        HidPacketCodec proto = new HidPacketCodec(transport);
        // ProductId, SerialNumber and CheckBattery carry their own sizes in the command, so for
        // them this length acts only as a non-zero gate.
        int length = readPropertyLength(property);

        switch (property) {
            case ProductId:
                command = proto.buildCommand(VendorRequestType.SCSI_VR_REQUEST_IN,
                        VendorRequest.VR_GET_PRODUCT_ID, 2, 0);
                break;

            case CheckBattery:
                command = proto.buildCommand(VendorRequestType.SCSI_VR_REQUEST_IN,
                        VendorRequest.VR_CHECK_BATTERY, 0, 0);
                break;

            case BluetoothVersion:
                command = proto.buildCommand(VendorRequestType.SCSI_VR_REQUEST_IN,
                        VendorRequest.VR_GET_PARAMETER, length, PropertyTag.TagBluetoothVersion.tagValue);
                break;

            case FirmwareVersion:
                command = proto.buildCommand(VendorRequestType.SCSI_VR_REQUEST_IN,
                            VendorRequest.VR_GET_PARAMETER, length, PropertyTag.TagFirmwareVersion.tagValue);
                break;

            case SerialNumber:
                command = proto.buildCommand(VendorRequestType.SCSI_VR_REQUEST_IN,
                        VendorRequest.VR_GET_SERIAL_NUMBER, 2, 8);
                break;

            case DeviceName:
                command = proto.buildCommand(VendorRequestType.SCSI_VR_REQUEST_IN,
                        VendorRequest.VR_GET_PARAMETER, length, PropertyTag.TagDeviceName.tagValue);
                break;
            default:
                return null;
        }

        byte[] response = null;

        // A zero length skips the exchange entirely and leaves the response null.
        if (length != 0) {
            proto.frameMessage(HidMessageType.HID_MESSAGE_TYPE_VENDOR_REQUEST, command);
            response = readResponseWithRetry(proto);
        }

        switch (property) {
            case FirmwareVersion:
                response = parseVersion(response);
                break;

            case CheckBattery:
                break;

            case DeviceName:
                // A zero DeviceName length, including the 0 returned after failed length queries,
                // becomes a single zero byte rather than null.
                if (length == 0) {
                    response = new byte[] { (byte) 0 };
                }
                break;

            case BluetoothVersion:
                response = parseVersion(response);
                break;

            case ProductId:
                // Swaps the first two bytes; for example {0x34, 0x12} becomes {0x12, 0x34}.
                response = new byte[] { response[1], response[0] };
                break;


            case SerialNumber:
                response = decodeUtf16(response);
                break;
        }

        if (response == null) {
            return null;
        }

        return Arrays.copyOf(response, response.length);
    }

    /**
     * Each tag value is passed as the last argument to buildCommand to pick which device parameter
     * is read or measured.
     */
    private enum PropertyTag {
        TagBluetoothVersion(0xDF09),
        TagDeviceName(0xDF31),
        TagFirmwareVersion(0x3);

        int tagValue;

        PropertyTag(int tagValue) {
            this.tagValue = tagValue;
        }
       }

    /**
     * Lists the values getProperty accepts. Each one maps to a command in getProperty and to a
     * length in readPropertyLength.
     */
    enum Property2 {
        BluetoothVersion,
        DeviceName,
        FirmwareVersion,
        ProductId,
        SerialNumber,
        CheckBattery
    }

}
