/*
 * Two shortcuts over SdkLogger: one writes a complete single-line entry, the other starts a tagged
 * entry and leaves it open.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.HostDeviceType;

public class LogHelper {

    /**
     * Does not end the line; it returns the logger so the caller can append more before ending the
     * entry.
     */
    public static SdkLogger logWithStatus(SdkLogger pLogger, String pLogTag, String pMessage, HostDeviceType pHostDevice, String pStatus) {
        return pLogger.beginEntry(pLogTag).append(pMessage).appendEnum(pHostDevice).append(pStatus);
    }

    public static void logLine(SdkLogger pLogger, String pLogTag, String pString) {
        pLogger.beginEntry(pLogTag).append(pString).endLine();
    }

}
