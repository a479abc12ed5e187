/*
 * Checks update requests from the API layer before handing them to SdkInterface. Both entry points
 * run the same checks in the same order: an uninitialized adapter is rejected first, then a null
 * device type. Each rejection gives the listener an UpdateStatus, sends a ParameterErrorCode to
 * the config store, logs, and returns without calling the SDK. A valid request passes the device
 * type's code to SdkInterface, and this class reports nothing to the callback in that case.
 * createViewIntent is a separate helper that builds a view intent which can be started from a
 * non-activity context, because it sets FLAG_ACTIVITY_NEW_TASK.
 */
package app.activation;

import android.content.Intent;

import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.UpdateStatus;
import com.selrira.midapp.ast.sdk.sdkapi.AstSdkAdapter;
import com.selrira.midapp.ast.sdk.sdkapi.SdkState;
import com.selrira.midapp.ast.sdk.sdkapi.ParameterErrorCode;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

public class UpdateApiHandler implements astsdk.UpdateRegistration {

    private static final String TAG = "API";
    private final AstSdkAdapter device;
    /**
     * Each handler creates and owns its own SdkInterface instance.
     */
    private final SdkInterface sdk = new SdkInterface();
    private final astsdk.UpdateListener callback;
    private final listener.ConfigStore sink;

    public UpdateApiHandler(AstSdkAdapter device, astsdk.UpdateListener callback, listener.ConfigStore sink) {
        this.device = device;
        this.callback = callback;
        this.sink = sink;
    }

    public static Intent createViewIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void startUpdate(HostDeviceType deviceType) {
        SdkLogger.LOG.beginEntry(TAG).append("-> doStartUpdate(").appendEnum(deviceType).append(")").endLine();
        UpdateStatus updateStatus;

        // The state is checked before the device type, so an uninitialized adapter given a null
        // type reports INVALID_STATE.
        if (device.getState() == SdkState.UNINITIALIZED) {
            updateStatus = UpdateStatus.INVALID_STATE;
            callback.onUpdateBegin(deviceType, updateStatus);
            sink.onReport(deviceType, ParameterErrorCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
            SdkLogger.LOG.beginEntry(TAG).append("<- onUpdateBegin(").appendEnum(updateStatus).append(")").endLine();
            return;
        }

        if (deviceType == null) {
            updateStatus = UpdateStatus.INVALID_DEVICE;
            // The callback and the sink both receive the null device type unchanged.
            callback.onUpdateBegin(deviceType, updateStatus);
            sink.onReport(deviceType, ParameterErrorCode.INVALID_DEVICE_TYPE.getCode());
            SdkLogger.LOG.beginEntry(TAG).append("<- doStartUpdate(").appendEnum(updateStatus).append(")").endLine();
            return;
        }

        // getCode is reached only after the null check, so it cannot fail on a null device type.
        sdk.doStartUpdate(deviceType.getCode());
        LogHelper.logLine(SdkLogger.LOG,TAG, "<- doStartUpdate()");
    }

    @Override
    public void openInfoUrl(HostDeviceType deviceType) {
        UpdateStatus status;
        LogHelper.logLine(SdkLogger.LOG,TAG, "-> doOpenInfoUrl()");

        // Uses the same check order as startUpdate, but reports through onOpenInfoUrlEnd instead
        // of onUpdateBegin.
        if (device.getState() == SdkState.UNINITIALIZED) {
            status = UpdateStatus.INVALID_STATE;
            callback.onOpenInfoUrlEnd(deviceType, status);
            sink.onReport(deviceType, ParameterErrorCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
            SdkLogger.LOG.beginEntry(TAG).append("<- onOpenInfoUrlEnd(").appendEnum(status).append(")").endLine();
            return;
        }

        if (deviceType == null) {
            status = UpdateStatus.INVALID_DEVICE;
            callback.onOpenInfoUrlEnd(deviceType, status);
            sink.onReport(deviceType, ParameterErrorCode.INVALID_DEVICE_TYPE.getCode());
            SdkLogger.LOG.beginEntry(TAG).append("<- onOpenInfoUrlEnd(").appendEnum(status).append(")").endLine();
            return;
        }

        // A valid request is passed on with no callback from this method; any result comes from
        // the SDK side.
        sdk.doOpenInfoUrl(deviceType.getCode());
        LogHelper.logLine(SdkLogger.LOG,TAG, "<- doOpenInfoUrl()");
    }
}
