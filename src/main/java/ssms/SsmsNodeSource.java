package ssms;

import results.ResultProvider;

/**
 * Tells the SSMS node (the messaging server) that the SDK is bound to.
 */
public interface SsmsNodeSource {
    ResultProvider getSsmsNode();
}
