/*
 * Empty marker class whose annotation records AmgApplication as the Hilt aggregated root, so that
 * component generation can find the application root.
 */
package obteria;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    originatingRoot = "de.torvonia.amg.AmgApplication",
    originatingRootPackage = "de.torvonia.amg",
    originatingRootSimpleNames = "AmgApplication",
    rootPackage = "de.torvonia.amg",
    rootSimpleNames = "AmgApplication",
    root = "de.torvonia.amg.AmgApplication",
    rootAnnotation = HiltAndroidApp.class
)
public class AmgApplicationObteRia { }
