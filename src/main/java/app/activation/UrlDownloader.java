/*
 * Downloads a URL and returns its response stream, accepting only URLs that fully match one of the
 * given whitelist patterns. startDownload2 calls followRedirects, which handles one hop at a time:
 * it counts the hop, checks the whitelist, opens the connection through ProxyManager's proxy, pins
 * HTTPS connections, copies cookies from the WebView cookie store and reads the response code. On
 * 301, 302 or 303 it resolves Location against the current URL and recurses; otherwise it opens
 * the body stream, saves any Set-Cookie values and returns. The redirect counter is an instance
 * field, so concurrent calls on one instance share it.
 */
package app.activation;

import static app.activation.SdkLogger.LOG;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.selrira.midapp.ast.sdk.sdkapi.ContextHolder;
import com.selrira.midapp.ast.sdk.sdkapi.SdkException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;

/** 
 * Downloads whitelisted URLs, following redirects manually and
 * sharing cookies with the WebView cookie store.
 */
public class UrlDownloader {
	
	/** maximum number of nested redirects */
	public static final int MAX_REDIRECTS = 50;
		
	private final String tag = SdkLogger.getObjectClassName(this);
	
	private final Component model = Component.WEBVIEW_MODEL;
	
	/** counts nested redirects */
	private int redirectCount = 0;
	
	private Set<String> whitelist;
	
	/**
	 * @param whitelist regular expressions of allowed URLs
	 */
	public UrlDownloader(List<String> whitelist) {
		// The patterns are copied into a set, so the caller's list is left unchanged, and data
		// URLs are always allowed.
		this.whitelist = new HashSet<String>(whitelist);
		this.whitelist.add("data:.*");
	}
	
	private void attachCookies(URLConnection con) {
		
		// The cookie store is synced before reading, so the lookup sees cookies recently set by
		// the WebView.
		CookieSyncManager csm = CookieSyncManager.createInstance(ContextHolder.INSTANCE.getContext());
		CookieManager cm = CookieManager.getInstance();
		
		csm.sync();
		String cookieData = cm.getCookie(con.getURL().toExternalForm());
		
		if (cookieData != null) {
			con.setRequestProperty("Cookie", cookieData);
		}
	}
	
	private void storeCookies(URLConnection con) {
		
		CookieSyncManager csm = CookieSyncManager.createInstance(ContextHolder.INSTANCE.getContext());
		CookieManager cm = CookieManager.getInstance();

		// HttpURLConnection reports the status line under a null key, which the null check below
		// skips.
		Map<String, List<String>> headers = con.getHeaderFields();

		if (headers != null) {
			for (Map.Entry<String, List<String>> e : headers.entrySet()) {
			
				if (e != null &&
					e.getKey()!=null &&
					e.getKey().equalsIgnoreCase("Set-Cookie")) {
					for (String s : e.getValue()) {
						// Each Set-Cookie value is stored against the URL of this connection, not
						// against its domain attribute.
						cm.setCookie(con.getURL().toExternalForm(), s);
					}
					csm.sync();
				}
			}
		}
	}
	

	/**
	 * Checks the URL against the whitelist patterns.
	 */
	private boolean isUrlAllowed(URL url) {
		try {
			String uri = url.toExternalForm();
			LOG.beginEntry(tag).append("Whitelist-check ").appendEncoded(uri).endLine();
			for (String s : whitelist) {
				// String.matches requires the whole URL to match, so a pattern without a trailing
				// ".*" allows only that exact URL.
				if (uri.matches(s)) {
					LOG.beginEntry(tag).append("URL OK: ").appendEncoded(uri).endLine();

					return true;
				}
			}
			LOG.beginEntry(tag).append("URL Blocked ").appendEncoded(uri).endLine();

		} catch (Exception e) {
			// Any exception, such as an invalid pattern, is logged and the URL is treated as
			// blocked.
			LOG.beginEntry(tag).appendThrowable(e).endLine();
		}
		
		return false;
	}
		
	/**
	 * Opens the URL and returns the response stream, following redirects.
	 */
	public InputStream startDownload2(URL url) throws SdkException
	{
		try {
			return followRedirects(url);
		} finally {
			// The reset in finally lets the next download start from zero, whether this one
			// returned or threw.
			redirectCount = 0;
		}
	}

	private InputStream followRedirects(URL url) throws SdkException
	{

		// The value is compared before it is incremented: hop n sees n-1, so hops 1 to 50 proceed
		// and the 51st throws, allowing 49 redirects after the first request.
		if (redirectCount++ >= MAX_REDIRECTS) {
			LOG.beginEntry(tag).appendEnum(ErrorCode.DOWNLOADER_MAX_REDIRECTS_REACHED_EXCEPTION).endLine();
			throw new SdkException(model, ErrorCode.DOWNLOADER_MAX_REDIRECTS_REACHED_EXCEPTION.code);
		}

		LOG.beginEntry(tag).append("startDownload(").appendEncoded(url.toExternalForm()).append(")").endLine();

		// Every hop is checked, so a redirect to a URL outside the whitelist is blocked as well.
		if (!isUrlAllowed(url)) {
			LOG.beginEntry(tag).appendEnum(ErrorCode.DOWNLOADER_URL_BLOCKED).endLine();
			throw new SdkException(model, ErrorCode.DOWNLOADER_URL_BLOCKED.code);
		}

		URLConnection connection;

		try {
			connection = url.openConnection(ProxyManager.getProxy());
		} catch (IOException ioe1) {
			LOG.beginEntry(tag).appendEnum(ErrorCode.DOWNLOADER_OPEN_CONNECTION_EXCEPTION).append("-").appendThrowable(ioe1).endLine();
			throw new SdkException(model, ErrorCode.DOWNLOADER_OPEN_CONNECTION_EXCEPTION.code);
		}

		// Automatic redirects are turned off so that each hop goes through the whitelist and the
		// counter.
		if (connection instanceof HttpURLConnection) {
			((HttpURLConnection) connection).setInstanceFollowRedirects(false);
		}

		// The casts rely on every "https" connection being an HttpsURLConnection.
		if (url.getProtocol().equals("https")) {

			try {
				((HttpsURLConnection)connection).setSSLSocketFactory(PinningTrustManager.createPinnedSocketFactory());
				((HttpsURLConnection)connection).setHostnameVerifier(PinningTrustManager.createLoggingHostnameVerifier());

			} catch (NoSuchAlgorithmException e) {
				LOG.beginEntry(tag).appendEnum(ErrorCode.DOWNLOADER_NO_SUCH_ALGORITHM_EXCEPTION).append("-").appendThrowable(e).endLine();
				throw new SdkException(model, ErrorCode.DOWNLOADER_NO_SUCH_ALGORITHM_EXCEPTION.code);
			} catch (KeyManagementException e) {
				LOG.beginEntry(tag).appendEnum(ErrorCode.DOWNLOADER_KEY_MANAGEMENT_EXCEPTION).append("-").appendThrowable(e).endLine();
				throw new SdkException(model, ErrorCode.DOWNLOADER_KEY_MANAGEMENT_EXCEPTION.code);
			}
		}

		// Request headers have to be set before getResponseCode connects, so cookies are attached
		// here.
		attachCookies(connection);

		// For a connection that is not an HttpURLConnection, the code stays 0, which is neither OK
		// nor a redirect, so its stream is read directly.
		int respCode = 0;
		try {
			if(connection instanceof HttpURLConnection)
				respCode=((HttpURLConnection)connection).getResponseCode();
		} catch (IOException ioe2) {
			LOG.beginEntry(tag).appendEnum(ErrorCode.DOWNLOADER_OPEN_CONNECTION_EXCEPTION).append("-").appendThrowable(ioe2).endLine();
			throw new SdkException(model, ErrorCode.DOWNLOADER_OPEN_CONNECTION_EXCEPTION.code);
		}

		// Only 301, 302 and 303 are followed; any other code falls through to getInputStream,
		// which for HttpURLConnection throws on error codes such as 404.
		if (respCode != HttpsURLConnection.HTTP_OK)
		{
			if (respCode == HttpsURLConnection.HTTP_MOVED_TEMP
					|| respCode == HttpsURLConnection.HTTP_MOVED_PERM
					|| respCode == HttpsURLConnection.HTTP_SEE_OTHER)
			{
				// get redirect url from "location" header field
				String newUrl = connection.getHeaderField("Location");
				((HttpURLConnection) connection).disconnect();
				LOG.beginEntry(tag).appendString("new Location detected").appendEncoded(newUrl).endLine();
				// open the new connection again
				URL newUrl2 = null;
				try {
					newUrl2 = new URL(url, newUrl);
				} catch (MalformedURLException e) {
					throw new SdkException(model, ErrorCode.DOWNLOADER_MALFORMED_REDIRECT_URL_EXCEPTION.code);
				}
				return followRedirects(newUrl2);
			}
		}

		InputStream is = null;
		try {
			is = connection.getInputStream();
		}
		catch (SSLHandshakeException sshe) {
			// SSLHandshakeException is caught before IOException because it is a subclass; a
			// failed pinned handshake is reported as untrusted.
			LOG.beginEntry(tag).appendEnum(ErrorCode.DOWNLOADER_SSL_UNTRUSTED).append("-").appendThrowable(sshe).endLine();
			throw new SdkException(model, ErrorCode.DOWNLOADER_SSL_UNTRUSTED.code);
		} catch (IOException ioe3) {
			LOG.beginEntry(tag).appendEnum(ErrorCode.DOWNLOADER_GET_INPUT_STREAM_EXCEPTION).append("-").appendThrowable(ioe3).endLine();
			throw new SdkException(model, ErrorCode.DOWNLOADER_GET_INPUT_STREAM_EXCEPTION.code);
		}

		// Cookies are saved only on the final response, because redirect responses return through
		// the recursion above.
		storeCookies(connection);

		// The caller owns the returned stream and must close it.
		return (is);
	}
}
