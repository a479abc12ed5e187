/*
 * Supplies a WorkflowScannerFactory that the module's provideWorkflowScannersFactory builds from
 * the Application. Its output type is the first input of WorkflowViewModelFactory. get reads the
 * Application from its provider on each call and delegates to the static provideWorkflow.
 */
package app.di.factory;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import io.gallero.sdk.ui.entity.workflow.WorkflowScannerFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("io.gallero.sdk.ui.di.PerFragment")
public final class WorkflowFactory implements Factory<WorkflowScannerFactory> {
  private final WorkflowViewModelModule module;

  private final Provider<Application> application;

  public WorkflowFactory(WorkflowViewModelModule module, Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  public static WorkflowFactory create(WorkflowViewModelModule module,
      Provider<Application> application) {
    return new WorkflowFactory(module, application);
  }

  public static WorkflowScannerFactory provideWorkflow(WorkflowViewModelModule module,
      Application application) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideWorkflowScannersFactory(application));
  }

  @Override
  public WorkflowScannerFactory get() {
    // Each call runs the module method again; whether the result is shared depends on how the
    // component scopes this binding.
    return provideWorkflow(module, application.get());
  }
}
