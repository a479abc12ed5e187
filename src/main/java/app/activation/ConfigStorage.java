package app.activation;

import static app.activation.SdkLogger.LOG;

import android.content.res.AssetManager;

import com.selrira.midapp.ast.sdk.sdkapi.ContextHolder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Provides the configuration files from the Android assets, i.e. the sdk and app configuration and
 * the trusted certificates.
 * <p>
 * A bundle sub folder is supported to use distinct configurations.
 */
public enum ConfigStorage
{
    /**
     * Single shared instance; the bundle path set through useBundle applies to every later read.
     */
    INSTANCE;

    private static final String LOG_TAG = "ConfigStorage";
    private static final String SDK_CONFIG_FILE = "sdk_config.xml";
    private static final String APP_CONFIG_FILE = "app_config.xml";
    private static final String TRUSTED_CERTS_FILE = "trusted_certs.pem";

    private String bundlePath;

    private ConfigStorage()
    {
        // Empty means files are read from the asset root.
        bundlePath = "";
    }

    private byte[] readAsset(final String filename) throws IOException
    {
        final AssetManager assets = ContextHolder.INSTANCE.getContext().getResources().getAssets();
        final InputStream in = assets.open(filename);
        // The whole asset is read in one call sized by available(); a short read is only logged
        // and the buffer is still returned.
        final int size = in.available();
        final byte[] bytes = new byte[size];
        final int read = in.read(bytes);
        if (read != size)
        {
            LOG.beginEntry(LOG_TAG).append("could not read file: ").appendInt(read).endLine();
        }
        in.close();
        return bytes;
    }

    public ConfigStorage getInstance()
    {
        return INSTANCE;
    }

    /**
     * Use a sub folder in the asset folder to load a different configuration. E.g.: mySuite
     */
    public void useBundle(final String configBundle)
    {
        if (configBundle != null && configBundle.length() != 0)
        {
            // The path always ends with a slash, so the result is e.g. "mySuite/app_config.xml".
            // Null or empty resets to the root.
            bundlePath = configBundle + "/";
        }
        else
        {
            bundlePath = "";
        }
        LOG.beginEntry(LOG_TAG).append("use config bundle at <").appendString(configBundle).append(">").endLine();
    }

    public byte[] readAppConfig() throws IOException
    {
        return readAsset(bundlePath + APP_CONFIG_FILE);
    }

    public byte[] readSdkConfig() throws IOException
    {
        return readAsset(bundlePath + SDK_CONFIG_FILE);
    }

    public byte[] readTrustedCerts() throws IOException
    {
        return readAsset(bundlePath + TRUSTED_CERTS_FILE);
    }
}
