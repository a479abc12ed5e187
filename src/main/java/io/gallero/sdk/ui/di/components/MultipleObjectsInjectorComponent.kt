/*
 * Graph for ScannerFragment built from MultipleObjectsViewModelFactory, the permission and factory
 * modules, and the getters AppComponent exports.
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.view.multiple_objects.ScannerFragment
import app.di.factory.CameraPermissionViewModelModule
import app.di.factory.MultipleObjectsViewModelFactory
import app.di.factory.ViewModelFactoryModule
import app.annotations2.Scoped

@Component(modules = [
  MultipleObjectsViewModelFactory::class,
  CameraPermissionViewModelModule::class,
  ViewModelFactoryModule::class,
], dependencies = [
  AppComponent::class
])
@Scoped
interface MultipleObjectsInjectorComponent {
  /**
   * The fragment's injected members stay unset until this runs.
   */
  fun inject(fragment: ScannerFragment)
}
