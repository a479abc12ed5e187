package app.bundle

import android.os.Bundle
import org.koin.java.KoinJavaComponent

/**
 * create a [Bundle] with all given key-value-pairs, using the [BundleBuilder] provided by Koin.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle =
    KoinJavaComponent.getKoin().get<BundleBuilder>().toBundle(*pairs)
