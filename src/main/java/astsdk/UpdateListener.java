/*
 * Receives update events for a given host device. onUpdateInformationAvailable reports an
 * AstStatus together with the info URLs, the target and the length; the other two report an
 * UpdateStatus.
 */
package astsdk;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.UpdateStatus;
import com.selrira.midapp.ast.api.enums.UpdateTarget;

/**
 * Receives the SDK's software-update events.
 */
public interface UpdateListener {
    void onUpdateInformationAvailable(HostDeviceType hostDeviceType, AstStatus returnCode, String updateInformationUrl, String additionalInformationUrl, UpdateTarget target, int length);

    void onOpenInfoUrlEnd(HostDeviceType hostDeviceType, UpdateStatus returnCode);

    void onUpdateBegin(HostDeviceType hostDeviceType, UpdateStatus returnCode);
}
