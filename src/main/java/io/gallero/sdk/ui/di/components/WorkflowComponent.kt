/*
 * Exposes a WorkflowScannerFactory and injects WorkflowCameraFragment from one graph built on
 * WorkflowViewModelModule, the shared modules and AppComponent.
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.entity.workflow.WorkflowScannerFactory
import io.gallero.sdk.ui.view.workflow.WorkflowCameraFragment
import app.di.factory.CameraPermissionViewModelModule
import app.di.factory.DispatchersModule
import app.di.factory.ViewModelFactoryModule
import app.di.factory.WorkflowViewModelModule
import app.annotations2.Scoped

@Component(modules = [
  WorkflowViewModelModule::class,
  CameraPermissionViewModelModule::class,
  ViewModelFactoryModule::class,
  DispatchersModule::class
], dependencies = [
  AppComponent::class
])
@Scoped
interface WorkflowComponent {
  /**
   * Each call returns the WorkflowScannerFactory binding, a new instance unless that binding is
   * scoped.
   */
  fun getWorkflowStepResult(): WorkflowScannerFactory

  fun inject(activity: WorkflowCameraFragment)
}
