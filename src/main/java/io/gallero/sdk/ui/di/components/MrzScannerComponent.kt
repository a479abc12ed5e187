/*
 * Injects MRZScannerActivity from MrzViewModelFactory, the permission and factory modules, and
 * AppComponent; no DispatchersModule is included, so its bindings are unavailable here.
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.view.mrz.MRZScannerActivity
import app.di.factory.CameraPermissionViewModelModule
import app.di.factory.MrzViewModelFactory
import app.di.factory.ViewModelFactoryModule
import app.annotations2.Scoped

@Component(modules = [
  MrzViewModelFactory::class,
  CameraPermissionViewModelModule::class,
  ViewModelFactoryModule::class,
], dependencies = [
  AppComponent::class
])
@Scoped
interface MrzScannerComponent {
  /**
   * Call before the activity reads injected members.
   */
  fun inject(activity: MRZScannerActivity)
}
