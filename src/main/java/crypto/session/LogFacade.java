/*
 * Chains typed values into SdkLogger lines through the single LOG constant. logWithPrefix opens an
 * entry with "App-" plus the message, each log method maps to the matching append call, and flush
 * maps to endLine.
 */
package crypto.session;

import app.activation.SdkLogger;

/** Logging facade that forwards every call to {@link SdkLogger}. */
@Deprecated
public enum LogFacade {
  LOG;

  /**
   * Each method locks LOG only for its own call, so a chain such as
   * logWithPrefix("Init").logInt(3).flush() takes the lock once per link, not for the whole line.
   */
  @Deprecated
  public synchronized LogFacade logDouble(double value) {
    SdkLogger.LOG.appendDouble(value);
    return this;
  }

  @Deprecated
  public synchronized LogFacade logInt(int value) {
    SdkLogger.LOG.appendInt(value);
    return this;
  }

  @Deprecated
  public synchronized <E extends Enum<E>> LogFacade logEnum(E enumInstance) {
    SdkLogger.LOG.appendEnum(enumInstance);
    return this;
  }

  @Deprecated
  public synchronized LogFacade logString(String value) {
    SdkLogger.LOG.appendString(value);
    return this;
  }

  @Deprecated
  public synchronized LogFacade logBoolean(boolean value) {
    SdkLogger.LOG.appendBoolean(value);
    return this;
  }

  @Deprecated
  public synchronized void flush() {
    SdkLogger.LOG.endLine();
  }

  @Deprecated
  public synchronized LogFacade logWithPrefix(String message) {
    SdkLogger.LOG.beginEntry("App-" + message);
    return this;
  }
}
