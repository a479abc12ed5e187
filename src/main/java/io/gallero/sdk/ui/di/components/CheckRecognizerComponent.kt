/*
 * Graph for CheckRecognizerActivity that combines CheckViewModelFactory with the shared
 * permission, factory and dispatcher modules on top of the AppComponent getters.
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.view.check.CheckRecognizerActivity
import app.di.factory.CameraPermissionViewModelModule
import app.di.factory.CheckViewModelFactory
import app.di.factory.DispatchersModule
import app.di.factory.ViewModelFactoryModule
import app.annotations2.Scoped

@Component(modules = [
  CheckViewModelFactory::class,
  CameraPermissionViewModelModule::class,
  ViewModelFactoryModule::class,
  DispatchersModule::class
], dependencies = [
  AppComponent::class
])
@Scoped
interface CheckRecognizerComponent {
  /**
   * Anything the activity injects must come from these modules, an AppComponent getter or an
   * injectable constructor, or compilation fails.
   */
  fun inject(activity: CheckRecognizerActivity)
}
