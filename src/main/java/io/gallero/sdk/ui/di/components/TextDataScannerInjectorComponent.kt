/*
 * Injects TextDataScannerActivity from GenericTextViewModelModule, the permission and factory
 * modules, and AppComponent; DispatchersModule is absent, so its bindings are unavailable here.
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.view.generictext.TextDataScannerActivity
import app.di.factory.CameraPermissionViewModelModule
import app.di.factory.GenericTextViewModelModule
import app.di.factory.ViewModelFactoryModule
import app.annotations2.Scoped

@Component(
  modules = [
    GenericTextViewModelModule::class,
    CameraPermissionViewModelModule::class,
    ViewModelFactoryModule::class,
  ],
  dependencies = [
    AppComponent::class
  ])
@Scoped
interface TextDataScannerInjectorComponent {
  /**
   * Call before injected members are read.
   */
  fun inject(activity: TextDataScannerActivity)
}
