/*
 * Injects CroppingActivity using the page-edit module plus AppComponent; unlike the camera
 * screens, it lists no CameraPermissionViewModelModule.
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.view.edit.CroppingActivity
import app.di.factory.DispatchersModule
import app.di.factory.PageEditViewModelModule
import app.di.factory.ViewModelFactoryModule
import app.annotations2.Scoped

@Component(
  modules = [PageEditViewModelModule::class, ViewModelFactoryModule::class, DispatchersModule::class],
  dependencies = [AppComponent::class]
)
@Scoped
interface CroppingComponent {
  /**
   * Call before reading any injected member.
   */
  fun inject(activity: CroppingActivity)
}
