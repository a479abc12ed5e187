/*
 * A WebViewClient that lets a WebView load only URLs matching a static set of regular expressions.
 * It accepts a TLS error only when the server certificate matches the proxy certificate from
 * ProxyManager. Blocked navigations, blocked resources and rejected certificates are reported
 * through the WebViewController with a UrlBlockReason; blocked resources and load errors also
 * replace the page with an error page. onReceivedError records the failed view so that reconnect
 * can later go back from the error page, and shouldOverrideUrlLoading clears that record whenever
 * it decides a navigation itself. Most callbacks log and then forward to an optional PageCallback.
 */
package app.activation;

import static app.activation.SdkLogger.LOG;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import astsdk.PageCallback;

import com.selrira.midapp.ast.api.enums.UrlBlockReason;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * A WebView client which implements certificate validation and URL whitelist policy.
 */
class WhitelistWebViewClient extends WebViewClient {
  /**
   * The tag is the runtime simple class name, so a subclass would log under its own name.
   */
  private final String tag          = SdkLogger.getObjectClassName(this);
  /**
   * goBackPending, failedUrl and errorWebView are set together by onReceivedError and cleared
   * together by shouldOverrideUrlLoading. reconnect resets only goBackPending, and it uses
   * failedUrl only in its log line.
   */
  private boolean      goBackPending;
  private String       failedUrl;
  private WebView      errorWebView;
  private PageCallback listener;
  /**
   * When null, showErrorPage builds the page from ERROR_PAGE_TEMPLATE; otherwise this HTML is
   * shown as is for every error.
   */
  private String       customErrorHtml;

  /**
   * Receives forwardEvent reports for blocked URLs and certificate errors, and its webView
   * supplies stored HTTP auth credentials.
   */
  private WebViewController errorReporter;

  /**
   * URL patterns (regular expressions) that are allowed.
   */
  private static Set<String> urlWhitelist;

  /**
   * The first %s takes the HTML-escaped description and the second the error code; for example,
   * code 0 with description "Resource blocked x" renders as "Resource blocked x (0)" in an h2
   * heading.
   */
  private static final String ERROR_PAGE_TEMPLATE = "<html><body style=\"background-color: FBFCFD\">"
                                                    + "<div align=\"center\"><br /><br /><p><h2> %s (%s)</h2></p></div></body></html>";

  WhitelistWebViewClient(final WebViewController errorReporter, final Set<String> WHITELIST) {
    this.errorReporter = errorReporter;
    // The whitelist is static, so this assignment replaces the patterns used by every instance of
    // the class.
    urlWhitelist = WHITELIST;

    goBackPending = false;
    failedUrl = null;
    errorWebView = null;
    customErrorHtml = null;
  }

  /**
   * Creates a X509Certificate from a byte array
   */
  private X509Certificate parseCertificate(final byte[] certificateByte) throws CertificateException {
    final CertificateFactory factory = CertificateFactory.getInstance("X.509");
    final ByteArrayInputStream in = new ByteArrayInputStream(certificateByte);
    // Throws CertificateException if the bytes do not hold a parseable X.509 certificate;
    // matchesProxyCertificate catches it.
    return (X509Certificate) factory.generateCertificate(in);
  }

  /**
   * Replaces the given WebView's contents with an error page.
   */
  private void showErrorPage(final WebView view, final int errorCode, final String description) {
    if (null == customErrorHtml) {
      // the description may contain a URL, so it is escaped before being placed into HTML
      final String safeDescription = description == null ? null : TextUtils.htmlEncode(description);
      // String.format renders a null description as the text null.
      view.loadDataWithBaseURL(null, String.format(ERROR_PAGE_TEMPLATE, safeDescription, errorCode), "text/html",
          "utf-8", null);
    } else {
      view.loadDataWithBaseURL(null, customErrorHtml, "text/html", "utf-8", null);
    }
  }

  /**
   * Checks whether the given SSL certificate is equivalent with the proxy certificate.
   */
  private boolean checkSslCertificate(final SslError error) {
    // Defaults to false, so a missing or inaccessible mX509Certificate field, a null certificate
    // or a failed match all reject the TLS error.
    boolean certVerified = false;
    try {
      // extract the X509 certificate using reflection...
      final Field mX509CertificateField = error.getCertificate().getClass().getDeclaredField("mX509Certificate");
      mX509CertificateField.setAccessible(true);
      // and check it...
      final X509Certificate remoteCert = (X509Certificate) mX509CertificateField.get(error.getCertificate());
      certVerified = this.matchesProxyCertificate(remoteCert);
    } catch (final Exception e) {
      LOG.beginEntry(tag).append("handleCertificate() something went wrong with accessing the field, it is okay : ")
          .appendString(e.getLocalizedMessage()).endLine();
    }
    return certVerified;
  }

  /**
   * Compares the given certificate with the proxy certificate.
   *
   * @param sslCertificate Any certificate to check.
   * @return <code>true</code> only if the given certificate matches the proxy certificate (see implementation).
   */
  private boolean matchesProxyCertificate(final X509Certificate sslCertificate) {
    // The bytes from ProxyManager.getPublicKey() are parsed as a whole X.509 certificate. Any
    // exception, such as unparseable bytes, ends in the catch below and returns false.
    try {
      // get our certificate
      final X509Certificate proxyCertificate = this.parseCertificate(ProxyManager.getPublicKey());
      LOG.beginEntry(tag).append("checkRemoteCertificate() ssl certificate remote : \n").appendString(sslCertificate
          .toString()).endLine();
      LOG.beginEntry(tag).append("checkRemoteCertificate() proxy certificate : \n").appendString(proxyCertificate
          .toString()).endLine();

      // compare certificates
      final X500Principal issuerDN = sslCertificate.getIssuerX500Principal();
      // The issuer name and issuer unique ID are compared only when the remote certificate has
      // them, so a certificate lacking either skips that check. The serial number and public key
      // are compared whenever the earlier checks pass.
      if (null != issuerDN) {
        // Compares the DER encodings byte for byte, so equal names with a different encoding do
        // not match.
        if (!Arrays.equals(issuerDN.getEncoded(), proxyCertificate.getIssuerX500Principal().getEncoded())) {
          // the issuer is set and does not match
          return false;
        }
      }
      final boolean[] issuerUID = sslCertificate.getIssuerUniqueID();
      if (null != issuerUID) {
        if (!Arrays.equals(issuerUID, proxyCertificate.getIssuerUniqueID())) {
          // the issuer UID is set and does not match
          return false;
        }
      }
      final BigInteger certSerialNumber = sslCertificate.getSerialNumber();
      if (!certSerialNumber.equals(proxyCertificate.getSerialNumber())) {
        return false;
      }
      // the key of the remote certificate must be the proxy's own key
      return Arrays.equals(sslCertificate.getPublicKey().getEncoded(), proxyCertificate.getPublicKey().getEncoded());
    } catch (final Exception e) {
      LOG.beginEntry(tag).append("checkRemoteCertificate() something went wrong with accessing the field, it is okay : ")
          .appendString(e.getLocalizedMessage()).endLine();
      return false;
    }
  }

  /**
   * Checks whether the given URL matches any of the whitelist patterns.
   *
   * @param url URL to check.
   * @return <code>true</code> only if the URL matches any allowed domain.
   */
  private boolean isUrlWhitelisted(final String url) {
    // url.matches needs the whole URL to match a pattern, not just a part: pattern "a.*" accepts
    // "abc", but pattern "b" rejects it. A null URL or a null whitelist throws inside the try and
    // yields false.
    try {
      LOG.beginEntry(tag).append("Whitelist-check ").appendEncoded(url).endLine();
      // Patterns are tried in the set's iteration order and the first match wins; an empty set
      // blocks every URL.
      for (String pattern : urlWhitelist) {
        if (url.matches(pattern)) {
          LOG.beginEntry(tag).append("URL OK: ").appendEncoded(url).endLine();
          return true;
        }
      }
      LOG.beginEntry(tag).append("URL Blocked ").appendEncoded(url).endLine();
      return false;
    } catch (Exception e) {
      LOG.beginEntry(tag).appendThrowable(e).endLine();
    }
    return false;
  }

  /**
   * Undoes the error page left by onReceivedError. When a go-back is pending, the stored WebView
   * goes back one step and drops its form data on the UI thread.
   */
  void reconnect(final Context context) {
    LOG.beginEntry(tag).append("reconnecting to (").appendBoolean(goBackPending).append("): ").appendEncoded(failedUrl)
        .endLine();

    if (goBackPending) {
      try {
        // leave the error page
        LOG.beginEntry(tag).append("goback").endLine();
        final WebView webView = errorWebView;
        // If context is not an Activity, the cast throws, and the catch below calls goBack
        // directly on the calling thread instead.
        try {
          ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
              webView.goBack();
              webView.clearFormData(); // clear autofill text cache
            }
          });
        } catch (Exception e) {
          LOG.beginEntry(tag).appendThrowable(e).endLine();
          errorWebView.goBack();
        }
      } catch (Exception e) {
        LOG.beginEntry(tag).appendThrowable(e).endLine();
      }
      // The flag is cleared even if going back failed, so a later reconnect does nothing until the
      // next load error.
      goBackPending = false;
    }
  }

  @Override
  public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    super.doUpdateVisitedHistory(view, url, isReload);
    LogHelper.logLine(LOG, tag, "doUpdateVisitedHistory");
  }

  void setListener(final PageCallback listener) {
    this.listener = listener;
  }

  /**
   * to enable the setting (or resetting) of custom HTML code in case of an error
   *
   * @param customErrorHtml new error text (html), setting this to null will result in a default error HTML
   */
  void setCustomErrorHtml(final String customErrorHtml) {
    this.customErrorHtml = customErrorHtml;
  }

  @Override
  public void onFormResubmission(WebView view, Message dontResend, Message resend) {
    super.onFormResubmission(view, dontResend, resend);
    LogHelper.logLine(LOG, tag, "onFormResubmission");
    if (listener != null) {
      listener.onFormResubmission(view, dontResend, resend);
    }
  }

  @Override
  public void onLoadResource(final WebView view, final String url) {
    super.onLoadResource(view, url);
    LOG.beginEntry(tag).append("onLoadResource: ").appendEncoded(url).endLine();

    // whitelisting filter
    if (!isUrlWhitelisted(url)) {
      // A non-whitelisted resource is reported and the whole view is replaced by an error page
      // with code 0, yet the listener below is still notified.
      errorReporter.forwardEvent(url, UrlBlockReason.WHITE_LIST_ERROR);
      showErrorPage(view, 0, "Resource blocked " + url);
    }

    if (listener != null) {
      listener.onLoadResource(view, url);
    }
  }

  @Override
  public void onPageFinished(final WebView view, final String url) {
    super.onPageFinished(view, url);
    LOG.beginEntry(tag).append("onPageFinished: ").appendEncoded(url).endLine();
    // An https page outside ProxyManager's known domains is only logged; nothing is blocked here.
    if (url.startsWith("https") && !ProxyManager.isKnownDomain(url)) {
      LOG.beginEntry(tag).append("UNINTENDED_CHANNEL for ").appendString(url).endLine();
    }
    if (listener != null) {
      listener.onPageFinished(view, url);
    }
  }

  @Override
  public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    LOG.beginEntry(tag).append("onPageStarted: ").appendEncoded(url).endLine();
    if (listener != null) {
      listener.onPageStarted(view, url, favicon);
    }
  }

  @Override
  public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
    try {
      super.onReceivedError(view, errorCode, description, failingUrl);
      LOG.beginEntry(tag).append("onReceivedError: '").appendInt(errorCode).append("' - ").appendString(description)
          .append(" - ").appendString(failingUrl).endLine();

      // remember the failure so that reconnect() can go back
      goBackPending = true;
      failedUrl = failingUrl;
      errorWebView = view;
      showErrorPage(view, errorCode, description);
    } catch (Exception e) {
      LOG.beginEntry(tag).appendThrowable(e).endLine();
    }
    // The listener is notified even when the steps above threw.
    if (listener != null) {
      listener.onReceivedError(view, errorCode, description, failingUrl);
    }
  }

  @Override
  public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host,
                                        final String realm) {
    LOG.beginEntry(tag).append("onReceivedHttpAuthRequest host: <").appendString(host).append("> realm: <").appendString(
        realm).append(">").endLine();

    // canProceed makes sure the handler gets exactly one call: proceed with stored credentials, or
    // otherwise cancel.
    boolean canProceed = false;
    // Credentials come from errorReporter's WebView, not the view passed in. A null array, or a
    // null user name or password, leads to cancel.
    final String[] usernamePassword = errorReporter.webView.getHttpAuthUsernamePassword(host, realm);
    if (null != usernamePassword) {
      final String username = usernamePassword[0];
      if (username != null) {
        final String password = usernamePassword[1];
        if (password != null) {
          handler.proceed(username, password);
          canProceed = true;
        }
      }
    }
    if (!canProceed) {
      handler.cancel();
    }
  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    LogHelper.logLine(LOG, tag, "onReceivedHttpError() was called. ");
    super.onReceivedHttpError(view, request, errorResponse);
    if (listener != null) {
      listener.onReceivedHttpError(view, request, errorResponse);
    }
  }

  @Override
  public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
    LOG.beginEntry(tag).append("onReceivedSslError").appendSslError(error).endLine();

    // The error is accepted only when the certificate matches the proxy certificate and the page
    // URL passes the whitelist. The certificate check runs first, and the whitelist is checked
    // only if it passes.
    if (this.checkSslCertificate(error) && isUrlWhitelisted(error.getUrl())) {
      LOG.beginEntry(tag).append("onReceivedSslError() certificate verification was successful").endLine();
      handler.proceed();
    } else {
      // stop loading and report the error
      handler.cancel();
      LogHelper.logLine(LOG, tag, "onReceivedSslError() certificate verification failed");
      errorReporter.forwardEvent(error.getUrl(), UrlBlockReason.CERTIFICATE_ERROR);
    }
  }

  @Override
  public void onScaleChanged(WebView view, float oldScale, float newScale) {
    super.onScaleChanged(view, oldScale, newScale);
    LogHelper.logLine(LOG, tag, "onScaleChanged");
    if (listener != null) {
      listener.onScaleChanged(view, oldScale, newScale);
    }
  }

  @Override
  public void onTooManyRedirects(final WebView view, final Message dontResend, final Message resend) {
    super.onTooManyRedirects(view, dontResend, resend);
    LogHelper.logLine(LOG, tag, "onTooManyRedirects");
  }

  @Override
  public void onUnhandledKeyEvent(final WebView view, final KeyEvent event) {
    super.onUnhandledKeyEvent(view, event);
    LogHelper.logLine(LOG, tag, "onUnhandledKeyEvent");
    if (listener != null) {
      listener.onUnhandledKeyEvent(view, event);
    }
  }

  @Override
  public boolean shouldOverrideKeyEvent(final WebView view, final KeyEvent event) {
    LogHelper.logLine(LOG, tag, "shouldOverrideKeyEvent");
    return super.shouldOverrideKeyEvent(view, event);
  }

  @Override
  public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
    LOG.beginEntry(tag).append("shouldOverrideUrlLoading: ").appendEncoded(url).endLine();
    if (listener != null) {
      // A listener returning true takes over the URL before any whitelist check, and the error
      // state is left as it is.
      if (listener.shouldOverrideUrlLoading(url)) {
        LOG.beginEntry(tag).append("App is responsible for URL ").appendString(url).endLine();
        return true;
      }
    }

    // clean variables
    goBackPending = false;
    failedUrl = null;
    errorWebView = null;

    // Returning false lets the WebView load the URL itself; returning true below stops the load
    // without showing an error page.
    if (isUrlWhitelisted(url)) {
      // Accept URL, normal operation
      return false;
    } else {
      // Not on whitelist: reject and report
      errorReporter.forwardEvent(url, UrlBlockReason.WHITE_LIST_ERROR);
      return true;
    }
  }
}
