/*
 * Dagger module that builds BraroTecListViewModel together with an optional BarcodeFormatter. The
 * module receives only the formatter's class. createDataMapper creates an instance through the
 * class's no-argument constructor, and that instance, or null when no class was given, is injected
 * into createBatchViewModel as dataMapper. A class without such a constructor is reported as a
 * BatchBarcodesConfigurationException instead of a raw reflection error.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import app.di.ScreenScope
import app.di.ViewModelKey
import dispatchers.DispatchersProvider
import barcode.config2.BarcodeFormatter
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import io.gallero.sdk.exceptions.barcode.BatchBarcodesConfigurationException
import io.gallero.sdk.ui.view.barcode.BarcodeResultFlow
import io.gallero.sdk.ui.view.barcode.batch.BraroTecListViewModel

@Module
class BraroTecViewModelFactory(private val formattedBarcodeDataMapperClass: Class<out BarcodeFormatter>?) {

    @Provides
    @IntoMap
    @ScreenScope
    @ViewModelKey(BraroTecListViewModel::class)
    fun createBatchViewModel(
        dataMapper: BarcodeFormatter?,
        barcodeScanningSession: BarcodeResultFlow,
        dispatchersProvider: DispatchersProvider
    ): ViewModel {
        // dataMapper is whatever createDataMapper produced for this graph, null included.
        return BraroTecListViewModel(dataMapper, barcodeScanningSession, dispatchersProvider)
    }

    @Provides
    @ScreenScope
    fun createDataMapper(): BarcodeFormatter? {
        try {
            // The safe calls make a null class yield null without any reflection, and each call
            // builds a new instance. For example, a Kotlin inner class has only a constructor that
            // takes its outer instance, so getDeclaredConstructor() throws NoSuchMethodException.
            return formattedBarcodeDataMapperClass?.getDeclaredConstructor()?.newInstance()
        } catch (e: NoSuchMethodException) {
            // Only NoSuchMethodException is converted here; other reflection failures propagate
            // unchanged, for example a constructor that throws, which surfaces as
            // InvocationTargetException.
            throw BatchBarcodesConfigurationException(
                "Cannot instantiate callback: make sure that class implementing " +
                        "io.gallero.sdk.barcode.entity.FormattedBarcodeDataMapper is static (java) or non-inner (Kotlin), " +
                        "has default (empty) constructor and does not touch members of enclosing method or class. " +
                        "See example: https://examples.example/sdk-example-android/ready-to-use-ui-demo/MainActivity.kt"
            )
        }
    }

}
