/*
 * Graph for HealthInsuranceCardScannerActivity built from its own view-model module, the
 * permission and factory modules, and AppComponent; it lists no DispatchersModule.
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.view.hic.HealthInsuranceCardScannerActivity
import app.di.factory.CameraPermissionViewModelModule
import app.di.factory.HealthInsuranceCardViewModelModule
import app.di.factory.ViewModelFactoryModule
import app.annotations2.Scoped

@Component(modules = [
  HealthInsuranceCardViewModelModule::class,
  CameraPermissionViewModelModule::class,
  ViewModelFactoryModule::class,
], dependencies = [
  AppComponent::class
])
@Scoped
interface HealthInsuranceCardScannerComponent {
  /**
   * Run before the activity reads any injected member.
   */
  fun inject(activity: HealthInsuranceCardScannerActivity)
}
