/*
 * Connects to a device over an RFCOMM socket to the serial port profile service and exchanges
 * bytes with it. connect creates the socket, retries the connection, then opens the input and
 * output streams that write, awaitAck and readResponse use, and disconnect closes them again.
 * Reads run on a helper thread while the caller sleeps for the timeout. The helper interrupts the
 * caller when it finishes; a timeout closes the connection and raises
 * ERROR_BT_ACKNOWLEDGE_TIMEOUT. Each received response is answered with the single acknowledge
 * byte, and an expected acknowledge must match that same byte.
 */
package app.activation;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.selrira.midapp.ast.sdk.sdkapi.SdkException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoothTransport {

    // bluetooth SPP Uid
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static final boolean DEBUG = false;
    protected final String tag = "HW/"+ SdkLogger.getSimpleClassName(BluetoothTransport.class);


    /**
     * Bluetooth connect-cycle to the hardware device
     * has to be repeated this often
     */
    final int maxConnectAttempts = 5;

    /**
     * Time to wait between bluetooth attempts
     */
    private static final int RETRY_DELAY_MS = 1000;

    private BluetoothSocket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    private final Component deviceType;
    private final BluetoothDeviceManager deviceManager;

    /**
     * Acknowledge bytes, response bytes.
     */
    private static final int ACK_BYTE = 119;

    protected BluetoothTransport(Component deviceType,
                                 BluetoothDeviceManager deviceManager) {
        this.deviceType = deviceType;
        this.deviceManager = deviceManager;
    }


    /**
     * Reads exactly expectedLength bytes into buffer on its own thread. On success complete is
     * set; on any Throwable buffer becomes null. Either way it interrupts the caller unless
     * readBytes has already marked it cancelled, and its synchronized block pairs with the one in
     * readBytes so no interrupt arrives after cancelling.
     */
    private class TimedReadThread extends Thread {
        private final Thread caller;
        private final int expectedLength;
        byte[] buffer = null;
        volatile boolean complete = false;
        boolean cancelled = false;
        public TimedReadThread(int expectedLength, Thread caller) {
            this.caller = caller;
            this.expectedLength = expectedLength;
            this.buffer = new byte[expectedLength];
        }

        @Override
        public void run() {
            try {

                int shouldReadMoreBytes = expectedLength;
                int totalReadBytesSum = 0;

                // read may return fewer bytes than asked, so the offset and the remaining count
                // advance after each call until the buffer is full. Example: with 64 requested,
                // returns of 40 and then 24 end at offset 64.
                while (totalReadBytesSum < expectedLength) {
                    int currentTotalReadBytes = inputStream.read(buffer, totalReadBytesSum, shouldReadMoreBytes);
                    totalReadBytesSum += currentTotalReadBytes;

                    shouldReadMoreBytes -= currentTotalReadBytes;
                }
                complete = true;
            } catch (Throwable e) {
                SdkLogger.LOG.beginEntry(tag).append("InterruptingReaderThread exception:").appendThrowable(e).endLine();
                buffer = null;
            } finally {
                synchronized (this) {
                    if (!cancelled)
                        caller.interrupt();
                }
            }
        }
    }

    /**
     * The reader waits for exactly maxNumBytesToRead bytes, so the result is either a full buffer
     * of that length or an exception.
     */
    private byte[] readBytes(final int maxNumBytesToRead, final int timeoutMs) throws SdkException  {

        // Read with timeout
        TimedReadThread reader = new TimedReadThread(maxNumBytesToRead, Thread.currentThread());
        try {
            reader.start();
            // The caller sleeps for the whole timeout; the reader's interrupt is what ends the
            // wait early.
            Thread.sleep(timeoutMs);
            Thread.yield();
        } catch (InterruptedException e) {
            // An interrupt is taken as the reader finishing; the buffer is used only if the read completed.
            if (!reader.complete || reader.buffer == null)
                throw new SdkException(deviceType, ErrorCode.ERROR_BT_IO_ERROR_DURING_READ.getCode());
            else
                return reader.buffer;
        }

        // Reached only when the sleep ran out. Setting cancelled under the reader's lock stops any
        // later interrupt from the reader.
        synchronized (reader) {
            reader.cancelled = true;
        }
        // Clears an interrupt the reader may have sent just before cancelled was set, so it does
        // not cut short the caller's next sleep or wait.
        Thread.interrupted();
        // Closes the connection the reader is blocked on; the caller must connect again before the
        // next transfer.
        disconnect();
        SdkLogger.LOG.beginEntry(tag).append("not interrupted in time ").endLine();
        throw new SdkException(deviceType, ErrorCode.ERROR_BT_ACKNOWLEDGE_TIMEOUT.getCode());
        }

    /* *******************************************************************
     *
     *  Connection handling
     *
     *********************************************************************/

    /**
     * Creates an insecure RFCOMM socket to the SPP service via reflection.
     *
     * @throws SdkException
     */
    private BluetoothSocket createSocket(BluetoothDevice theDevice) throws SdkException {

        try {
            SdkLogger.LOG.beginEntry(tag).append("invoke createInsecureRfcommSocketToServiceRecord").endLine();
            // The public createInsecureRfcommSocketToServiceRecord method is looked up and invoked
            // by reflection. Any failure, including a missing method, becomes
            // ERROR_BT_CREATE_RFCOMM_SOCKET_FAILED.
            return (BluetoothSocket) theDevice.getClass().getMethod("createInsecureRfcommSocketToServiceRecord", UUID.class).invoke(theDevice, SPP_UUID);
        } catch (Exception e) {
            SdkLogger.LOG.beginEntry(tag).appendString(ErrorCode.ERROR_BT_CREATE_RFCOMM_SOCKET_FAILED.toString()).endLine();
            throw new SdkException(deviceType, ErrorCode.ERROR_BT_CREATE_RFCOMM_SOCKET_FAILED.code);
        }
    }

    /**
     * Sends Acknowledge to the Bluetooth device.
     *
     * @throws SdkException
     */
    private void sendAck() throws SdkException {
        try {
            byte[] ack = {(byte) ACK_BYTE};
            // Flushed at once so the device receives the acknowledge without waiting for more
            // output.
            outputStream.write(ack);
            outputStream.flush();
        } catch (IOException e) {
            throw new SdkException(deviceType, ErrorCode.ERROR_BT_TRANSFER_DATA.code);
        }
    }

    /**
     * Creates one socket and calls connect on it up to maxConnectAttempts times. Returns the
     * connected socket, or closes it and returns null when all attempts fail. It also returns null
     * as soon as another thread is queued on the device manager's commLock.
     */
    private BluetoothSocket connectSocket(BluetoothDevice theDevice) throws SdkException, InterruptedException {
        BluetoothSocket bluetoothSocket = createSocket(theDevice);

        for (int retryCounter = 0; retryCounter < maxConnectAttempts; retryCounter++) {
            try {

                if (deviceManager.commLock.hasQueuedThreads()) {
                    closeSocket(bluetoothSocket);
                    return null;
                }
                bluetoothSocket.connect();
                break;
            } catch (IOException e) {
                //disconnect
                String message = String.format("btSocket.connect() retry (%s), exception (%s)", retryCounter, e.getMessage());
                LogHelper.logLine(SdkLogger.LOG, tag, message);

                // This closes the fields left from a previous connection, not the local socket
                // being retried.
                disconnect();

                // if max attempts are reached
                if (retryCounter == maxConnectAttempts - 1) {
                    message = String.format("btSocket.connect() failed (%s)", e.getMessage());
                    LogHelper.logLine(SdkLogger.LOG, tag, message);
                    closeSocket(bluetoothSocket);
                    return null;
                } else {
                    Thread.sleep(RETRY_DELAY_MS);
                }
            }
        }
        return bluetoothSocket;
    }


    private void closeSocket(BluetoothSocket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            SdkLogger.LOG.beginEntry(tag).append("socket close failed").appendThrowable(e).endLine();
        }
    }

    /**
     * Closes input, then output, then socket, nulling each one. A close that throws is logged and
     * ends the sequence, leaving the later fields set.
     */
    void disconnect() {
        try {
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            SdkLogger.LOG.beginEntry(tag).append("disconnectFromDevice failed").appendThrowable(e).endLine();
        }
    }

    void awaitAck(final int timeoutMs) throws SdkException {

            // readBytes returns a buffer of exactly one byte or throws, so only the byte value can
            // mismatch here.
            byte[] bytes = readBytes(1, timeoutMs);

            if (bytes.length != 1 || bytes[0] != ACK_BYTE) {
                SdkLogger.LOG.beginEntry(tag).append("incorrect Acknowledge found").appendString(DebugUtils.toHex(bytes)).endLine();
                throw new SdkException(deviceType, ErrorCode.ERROR_BT_ACKNOWLEDGE_MISMATCH.getCode());
            }
        }

    void write(byte[] bytesToWrite) throws SdkException {
        try {
            SdkLogger.LOG.beginEntry(tag).append("write: ").appendInt(bytesToWrite.length).append(" bytes").endLine();
            // Unlike sendAck, this does not flush.
            outputStream.write(bytesToWrite);
        } catch (IOException e) {
            SdkLogger.LOG.beginEntry(tag).append("IOException during write").endLine();
            throw new SdkException(e, deviceType, ErrorCode.ERROR_BT_WRITE_IO_EXCEPTION.getCode());
        }
    }

    /**
     * Returns false for a null device or when no socket connected. It throws only when the streams
     * of a connected socket cannot be obtained.
     */
    boolean connect(BluetoothDevice theDevice) throws SdkException {
        if (theDevice == null) {
            return false;
        }

        try {
            // An interrupt during a retry pause skips this assignment, so socket keeps its
            // previous value and that value decides the result below.
            socket = connectSocket(theDevice);
        } catch (InterruptedException ignored) {
        }

        if (socket == null) {
            return false;
        }

        try {
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } catch (IOException io) {
            SdkLogger.LOG.beginEntry(tag).appendString(ErrorCode.ERROR_BT_CANNOT_GET_IOSTREAM.toString()).appendThrowable(io).endLine();
            throw new SdkException(deviceType, ErrorCode.ERROR_BT_CANNOT_GET_IOSTREAM.code);
        }
        return true;
    }

    byte[] readResponse(final int timeoutMs) throws SdkException {

        // Always reads exactly 64 bytes and then acknowledges them; a timeout or read error throws
        // before any acknowledge is sent.
        byte[] bytes = readBytes(64, timeoutMs);
        sendAck();
        return bytes;
    }
}
