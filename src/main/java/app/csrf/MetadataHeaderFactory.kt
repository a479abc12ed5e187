/*
 * Builds a MetadataHeader whose lambda rebuilds the text from the four captured strings on each
 * header() call.
 */
package app.csrf

object MetadataHeaderFactory {

    /**
     * Builds "Platform=...; PlatformVersion=...; AppName=...; AppVersion=...;".
     */
    fun createHeader(
        platform: String,
        platformVersion: String,
        appNameTech: String,
        appVersion: String,
    ): MetadataHeader = MetadataHeader {

        buildString {
            append("Platform=$platform;")
            // Pairs after the first begin with a space, so entries are separated by "; ".
            append(" PlatformVersion=$platformVersion;")
            append(" AppName=$appNameTech;")
            append(" AppVersion=$appVersion;")
        }
    }
}
