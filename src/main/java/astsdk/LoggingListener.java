package astsdk;

import com.selrira.midapp.ast.api.enums.LogLevel;

/**
 * Receives the SDK's log messages, once the app registers it with registerAppLogging.
 */
public interface LoggingListener {
    void onLogMessage(String message, LogLevel level);
}
