/*
 * Subclasses FileProvider without changes, which gives a distinct provider class with
 * FileProvider's behaviour.
 */
package de.prilavik.sdk;

import androidx.core.content.FileProvider;

public class PrilaVikSDKFileProvider extends FileProvider {
}
