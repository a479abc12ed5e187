package app.activation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.Objects;

/**
 * Proxy Manager class
 */
public class ProxyManager {

	private static final ProxyChangeReceiver proxyChangeReceiver = new ProxyChangeReceiver();
	private static final String tag = SdkLogger.getSimpleClassName(ProxyManager.class);
	private static final SdkInterface sdk = new SdkInterface();
	private static Proxy proxy;
	private static boolean receiverRegistered = false;

	static String getTag() {
		return tag;
	}

	/**
	 * initialize proxy
	 * @param view active webview
	 */
	public static synchronized void initProxy(WebView view) {
		refreshProxy();
		if (!receiverRegistered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(android.net.Proxy.PROXY_CHANGE_ACTION);
			view.getContext().getApplicationContext().registerReceiver(proxyChangeReceiver, filter);
			receiverRegistered = true;
		}

		sdk.nb_19(view);
	}

	/**
	 * return whether url is known domain.
	 * @param url url to validate
	 * @return true if url is known domain
	 */
	public static synchronized boolean isKnownDomain(String url) {
		try {
			URL u = new URL(url);
			String domain = u.getHost();
			SdkLogger.LOG.beginEntry(tag).append("Check for knownDomain: ").appendString(domain).endLine();
			return sdk.nb_18(domain);
		} catch (MalformedURLException e) {
			SdkLogger.LOG.beginEntry(tag).append("failed to check knownDomain:").appendString(url)
					.appendThrowable(e).append("WARNING: this will be ignored!").endLine();
			return true;
		}
	}

	/**
	 * returns current proxy
	 * @return current proxy
	 */
	public static synchronized Proxy getProxy() {
		return proxy;
	}

	/**
	 * attach view to proxy
	 * @param view WebView to attach
	 */
	public static synchronized void attachView(WebView view) {
		sdk.nb_20(view);
	}

	/**
	 * Returns the proxies public key
	 * @return the proxies public key
	 */
	public static synchronized byte[] getPublicKey() {
		return sdk.getProxyPublicKey();
	}

	/**
	 * resets the proxies
	 */
	public static synchronized void reset() {
		sdk.nb_22();
	}

	/**
	 * receiver to be informed if proxy changed.
	 */
	private static class ProxyChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Objects.equals(action, android.net.Proxy.PROXY_CHANGE_ACTION)) {
				Object proxyInfo = intent.getExtras().get("android.intent.extra.PROXY_INFO");
				if (proxyInfo != null) {
					SdkLogger.LOG.beginEntry(getTag()).append("PROXY_CHANGE_ACTION" + intent.toString() + " : " + proxyInfo.toString()).endLine();
				}
				reset();
			}
		}
	}

	private static synchronized void refreshProxy() {
		byte[] certs;
		try {
			certs = DebugUtils.appendNullByte(ConfigStorage.INSTANCE.readTrustedCerts());
		} catch (IOException e) {
			LogHelper.logLine(SdkLogger.LOG, tag, "failed to read trusted_certs.pem, use empty certificate list.");
			certs = new byte[1];
		}
		int port = sdk.nb_17(certs);
		proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port));
	}
}
