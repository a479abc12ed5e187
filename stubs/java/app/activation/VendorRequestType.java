package app.activation;

/**
 * STAND-IN for the mIDentity card reader's vendor request types (the reader's protocol is not
 * rebuilt here; no reader is present). Direction of a vendor request, and the SCSI sense request.
 */
public enum VendorRequestType {
    SCSI_VR_REQUEST_IN(0xC0),
    SCSI_VR_REQUEST_OUT(0x40),
    HID_SCSI_COMMAND_REQUEST_SENSE(0x03);

    final int code;

    VendorRequestType(int code) {
        this.code = code;
    }
}
