/*
 * Fetches SSMS node information from the native SdkInterface and wraps the status and the first
 * returned string in a StatusResult. The entry and the outcome of each call are logged.
 */
package app.activation;

import static app.activation.SdkLogger.LOG;
import static app.activation.SdkLogger.getSimpleClassName;

import com.selrira.midapp.ast.api.enums.AvailabilityResult;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import java.util.ArrayList;
import java.util.List;

import ssms.SsmsNodeSource;
import results.ResultProvider;

public class SsmsNodeProvider implements SsmsNodeSource {

    public SsmsNodeProvider() {
        sdk = new SdkInterface();
    }

    @Override
    public ResultProvider getSsmsNode() {
        LOG.beginEntry(tag).append("-> getSsmsNode()").endLine();
        List<String> buffer = new ArrayList<>();
        // The native call fills buffer and returns a code, which is converted to an
        // AvailabilityResult.
        AvailabilityResult status = AvailabilityResult.fromCode(this.sdk.getSsmsNodeInformation(buffer));
        StatusResult result = null;
        try {
            result = new StatusResult(status, buffer.get(0));
        } catch (IndexOutOfBoundsException e) {
            result = new StatusResult(AvailabilityResult.NOT_AVAILABLE, null);
        }
        LOG.beginEntry(tag)
                .append("<- getSsmsNode(")
                .appendString(result.toString())
                .append(")")
                .endLine();
        return result;
    }

    private static final String tag = getSimpleClassName(SsmsNodeProvider.class);
    private final SdkInterface sdk;

}
