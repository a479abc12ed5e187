/*
 * Graph for NfcPassportFragment that joins NfcViewModelModule with the permission, factory and
 * dispatcher modules on top of the getters AppComponent exports.
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.view.nfc.NfcPassportFragment
import app.di.factory.CameraPermissionViewModelModule
import app.di.factory.DispatchersModule
import app.di.factory.NfcViewModelModule
import app.di.factory.ViewModelFactoryModule
import app.annotations2.Scoped

@Component(modules = [
  CameraPermissionViewModelModule::class,
  NfcViewModelModule::class,
  ViewModelFactoryModule::class,
  DispatchersModule::class,
], dependencies = [
  AppComponent::class
])
@Scoped
interface NfcViewComponent {
  /**
   * Call before any injected member of the fragment is read.
   */
  fun inject(activity: NfcPassportFragment)
}
