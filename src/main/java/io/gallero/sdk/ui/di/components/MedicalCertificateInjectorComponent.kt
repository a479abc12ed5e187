/*
 * Graph for MedicalCertificateRecognizerActivity: MedicalCertificateViewModelFactory plus the
 * permission, factory and dispatcher modules, resting on AppComponent, which the generated builder
 * requires before build() succeeds.
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.view.medicalcertificate.MedicalCertificateRecognizerActivity
import app.di.factory.CameraPermissionViewModelModule
import app.di.factory.DispatchersModule
import app.di.factory.MedicalCertificateViewModelFactory
import app.di.factory.ViewModelFactoryModule
import app.annotations2.Scoped

@Component(modules = [
  MedicalCertificateViewModelFactory::class,
  CameraPermissionViewModelModule::class,
  ViewModelFactoryModule::class,
  DispatchersModule::class
], dependencies = [
  AppComponent::class
])
@Scoped
interface MedicalCertificateInjectorComponent {
  /**
   * Fills the activity's injected members in place; the call returns nothing.
   */
  fun inject(activity: MedicalCertificateRecognizerActivity)
}
