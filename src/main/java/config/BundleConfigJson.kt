package config

/**
 * The config of a customization bundle; BundleManager compares dataVersion to decide whether a
 * bundle must be downloaded again.
 */
interface BundleConfigJson {
    val dataVersion: Int
}
