/*
 * Graph for WelbeRenActivity that stacks two view-model modules, BraroTecViewModelFactory and
 * BarcodeScanningViewModelFactory, with the permission, factory and dispatcher modules over
 * AppComponent.
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.view.barcode.batch.WelbeRenActivity
import app.di.factory.BarcodeScanningViewModelFactory
import app.di.factory.BraroTecViewModelFactory
import app.di.factory.CameraPermissionViewModelModule
import app.di.factory.DispatchersModule
import app.di.factory.ViewModelFactoryModule
import app.annotations2.Scoped

/**
 * Both view-model modules are installed together, so they must not bind the same key, or Dagger
 * reports a duplicate binding.
 */
@Component(
  modules = [
    BraroTecViewModelFactory::class,
    BarcodeScanningViewModelFactory::class,
    CameraPermissionViewModelModule::class,
    ViewModelFactoryModule::class,
    DispatchersModule::class
  ],
  dependencies = [
    AppComponent::class
  ])
@Scoped
interface WelbeRenComponent {
  /**
   * Members declared only on a subclass of WelbeRenActivity are not filled by this
   * method.
   */
  fun inject(activity: WelbeRenActivity)
}
