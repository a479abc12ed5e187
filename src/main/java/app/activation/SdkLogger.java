package app.activation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;

import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import java.io.File;

/**
 * Enum singleton. The single SDK object is created once, when LOG is first used.
 */
public enum SdkLogger {
  // target for all logging calls
  LOG;

  // single instance SDK object, to be used for entire session
  private SdkInterface sdk;
  private SdkLogger() {
    sdk = new SdkInterface();
  }
  /**
   * Every log write goes through nb_16 as bytes from DebugUtils.toBytes.
   */
  private void writeToSdk(final String text) {
    sdk.nb_16(DebugUtils.toBytes(text));
  }

  // --- static logging helper methods

  public static String getSimpleClassName(final Class<?> oClass) {
    return oClass.getSimpleName();
  }

  public static String getObjectClassName(final Object o) {
    return o.getClass().getSimpleName();
  }

  private void scanMediaFile(Context context, String filename) {
    // Paths are relative to the root of external storage.
    File file = new File(Environment.getExternalStorageDirectory().getPath(), filename);
    if (file.exists()) {
      Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      scanFileIntent.setData(Uri.fromFile(file));
      context.sendBroadcast(scanFileIntent);
    }
  }

  // --- private helper

  /**
   * Appends a detailed stack dump to the given string builder.
   * The function is used to dump the stack without re-printing the common stack trace parts of the cause.
   */
  private static void appendCauseChain(final StringBuilder sb, final Throwable cause, final StackTraceElement[] enclosingTrace) {
    StackTraceElement[] trace = cause.getStackTrace();
    // Walk both traces from the outermost frame while the frames match. For example, a 5-frame
    // cause inside a 7-frame trace, with the last 3 frames equal, ends with m = 1 and
    // framesInCommon = 3. That prints 2 frames and then "... 3 more".
    int m = trace.length - 1;
    int n = enclosingTrace.length - 1;
    while (m >= 0 && n >=0 && trace[m].equals(enclosingTrace[n])) {
      m--; n--;
    }
    int framesInCommon = trace.length - 1 - m;

    sb.append("\nCaused by: ");
    sb.append(cause);

    // Print our stack trace
    for (int i = 0; i <= m; i++) {
      sb.append("\n\tat ");
      sb.append(trace[i]);
    }
    if (framesInCommon != 0) {
      sb.append("\n\t... ");
      sb.append(framesInCommon);
      sb.append(" more");
    }
    // Print the cause, if any
    Throwable ourCause = cause.getCause();
    // Recurses with this cause's trace, so each level trims only the frames it shares with the
    // level above.
    if (null != ourCause)
      appendCauseChain(sb, ourCause, trace);
  }

  // --- API

  /**
   * Writes the given string to the log with a $$ prefix.
   */
  @Deprecated
  public synchronized SdkLogger appendDollarPrefixed (final String name) {
    final String prefixed = new StringBuilder().append("$$").append(name).toString();
    writeToSdk(prefixed);
    return this;
  }

  /**
   * Writes the given URL to the log after passing it through {@link DebugUtils#stripQuery}.
   */
  public SdkLogger appendEncoded (final String url) {
    // Not synchronized, unlike the other appenders.
    final String trimmed = DebugUtils.stripQuery(url);
    writeToSdk(trimmed);
    return this;
  }

  /**
   * Appends a double value to the logfile.
   */
  public synchronized SdkLogger appendDouble(final double value) {
    writeToSdk(Double.toString(value));
    return this;
  }

  /**
   * Appends an integer value with a $ prefix to the logfile.
   */
  public synchronized SdkLogger appendPlaceholder (final int value) {
    writeToSdk("$" + value);
    return this;
  }

  /**
   * Returns the given integer with a $ prefix.
   */
  public synchronized String placeholderFor (final int i) {
    // For example, 7 gives "$7". Nothing is written to the log.
    return new StringBuilder().append("$").append(i).toString();
  }

  /**
   * Returns the given pre-formatted string unchanged.
   */
  public synchronized String passThrough (String preformatted) {
    return preformatted;
  }

  /**
   * Appends an integer value to the logfile.
   */
  public synchronized SdkLogger appendInt (final int value) {
    writeToSdk(Integer.toString(value));
    return this;
  }

  /**
   * Appends a long integer value to the logfile.
   */
  public synchronized SdkLogger appendLong (final long value) {
    writeToSdk(Long.toString(value));
    return this;
  }

  /**
   * Appends a string verbatim to the logfile.
   */
  public synchronized SdkLogger appendString (final String s) {
    writeToSdk(s);
    return this;
  }

  /**
   * Appends an SSL error to the logfile.
   * TODO : check if human readable version is enough
   */
  public synchronized SdkLogger appendSslError(final SslError error) {
    // The primary error code is written first, followed by the error's full text.
    writeToSdk(error.getPrimaryError() + ": " + error.toString());
    return this;
  }

  /**
   * Appends a Java enum as a string to the logfile.
   */
  public synchronized <E extends Enum <E>> SdkLogger appendEnum (final E e) {
    writeToSdk(e == null ? "null" : e.toString());
    return this;
  }

  /**
   * Appends a string verbatim to the logfile.
   */

  public synchronized SdkLogger append (String s) {
    writeToSdk(s);
    return this;
  }

  /**
   * Append a throwable with full stack dump.
   */
  public synchronized SdkLogger appendThrowable (final Throwable t) {
    if  (null == t) {
      writeToSdk(null);
      return this;
    }

    final StringBuilder sb = new StringBuilder();
    synchronized (t) {
      // avoid modifications / out-of-sync generation of the values
      sb.append(t.toString());
      final StackTraceElement[] trace = t.getStackTrace();
      for (StackTraceElement element : trace) {
        sb.append("\n\tat ");
        sb.append(element);
      }
      Throwable cause = t.getCause();
      if (null != cause)
        appendCauseChain(sb, cause, trace);
    }
    // The whole dump goes out in one write, so it is not split by other threads' writes.
    writeToSdk(sb.toString());
    return this;
  }

  /**
   * Appends a Java boolean as a string to the logfile.
   */
  public synchronized SdkLogger appendBoolean (final boolean value) {
    writeToSdk(Boolean.toString(value));
    return this;
  }

  /**
   * Ends the current line in the logfile.
   */
  public synchronized void endLine() {
    // Writes the newline directly, without going through writeToSdk.
    sdk.nb_16(DebugUtils.toBytes("\n"));
  }

  public void scanLogFiles (Context context) {
    try {
      // The current log file and its four rotated copies. Only files that exist are announced, and
      // any failure is ignored.
      scanMediaFile(context, "astSdkLogging.dat");
      scanMediaFile(context, "astSdkLogging.dat.1");
      scanMediaFile(context, "astSdkLogging.dat.2");
      scanMediaFile(context, "astSdkLogging.dat.3");
      scanMediaFile(context, "astSdkLogging.dat.4");
    } catch (Throwable e) {/* ignored */}
  }

  /**
   * Starts a new log entry.
   * This function uses prefix $$.
   *
   * @param tag Category of the message.
   */
  public synchronized SdkLogger beginEntry(String tag) {
    // An entry starts as "$$" + tag + "/" + thread name + " - ". For example, tag "X" on thread
    // "main" gives "$$X/main - ". Each call is synchronized on its own, but a chain of calls is
    // not, so entries from different threads can interleave between calls.
    writeToSdk("$$");
    writeToSdk(tag);
    append("/");
    writeToSdk(Thread.currentThread().getName());
    append(" - ");
    return this;
  }
}
