/*
 * Injects GenericDocumentRecognizerActivity from three modules and AppComponent; DispatchersModule
 * is not listed, so bindings found only in that module cannot be injected here.
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.view.genericdocument.GenericDocumentRecognizerActivity
import app.di.factory.CameraPermissionViewModelModule
import app.di.factory.GenericDocumentViewModelModule
import app.di.factory.ViewModelFactoryModule
import app.annotations2.Scoped

@Component(
  modules = [
    GenericDocumentViewModelModule::class,
    CameraPermissionViewModelModule::class,
    ViewModelFactoryModule::class
  ],
  dependencies = [
    AppComponent::class
  ])
@Scoped
interface GenericDocumentRecognizerComponent {
  /**
   * Unscoped bindings are created anew for each call.
   */
  fun inject(activity: GenericDocumentRecognizerActivity)
}
