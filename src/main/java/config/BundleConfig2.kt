package config

/**
 * The config of a customization bundle; BundleManager compares dataVersion to decide whether a
 * bundle must be downloaded again.
 */
interface BundleConfig2 {
    val dataVersion: Int
}
