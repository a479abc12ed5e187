/*
 * Builds a ViewModel from seven inputs (a WorkflowScannerFactory, five interactors or use cases
 * and a DispatchersProvider) by calling the module's provideWorkflowViewModel. The component gets
 * the factory through create and calls get when the ViewModel is needed. get resolves every
 * provider in field order and forwards the results to the static provideViewModel.
 * provideViewModel calls the module and rejects a null result, and it can also be called directly
 * with ready instances.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dispatchers.DispatchersProvider;
import javax.inject.Provider;
import io.gallero.sdk.ui.entity.workflow.WorkflowScannerFactory;
import io.gallero.sdk.ui.view.interactor.CameraFrameSaver;
import io.gallero.sdk.ui.view.interactor.FinalizePagesUseCase;
import io.gallero.sdk.ui.view.interactor.TakenPictureSaver;
import io.gallero.sdk.ui.view.interactor.WorkflowDetectionUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("io.gallero.sdk.ui.di.PerFragment")
public final class WorkflowViewModelFactory implements Factory<ViewModel> {
  private final WorkflowViewModelModule module;

  /**
   * First argument to the module; WorkflowFactory produces a value of this type from the
   * Application.
   */
  private final Provider<WorkflowScannerFactory> workflow;

  private final Provider<TakenPictureSaver> interactor;

  private final Provider<CameraFrameSaver> secondInteractor;

  private final Provider<WorkflowDetectionUseCase> thirdInteractor;

  /**
   * Uses the fully qualified type name; it names the same class as the imports of
   * CameraViewModelFactory.
   */
  private final Provider<io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase> fourthInteractor;

  private final Provider<FinalizePagesUseCase> fifthInteractor;

  /**
   * Last argument to the module method, so it has to stay last in get, create and provideViewModel
   * to keep the parameter order aligned.
   */
  private final Provider<DispatchersProvider> eventBus;

  /**
   * Stores the eight references without calling any provider, so building the factory creates none
   * of the dependencies.
   */
  public WorkflowViewModelFactory(WorkflowViewModelModule module,
      Provider<WorkflowScannerFactory> workflow,
      Provider<TakenPictureSaver> interactor,
      Provider<CameraFrameSaver> secondInteractor,
      Provider<WorkflowDetectionUseCase> thirdInteractor,
      Provider<io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase> fourthInteractor,
      Provider<FinalizePagesUseCase> fifthInteractor,
      Provider<DispatchersProvider> eventBus) {
    this.module = module;
    this.workflow = workflow;
    this.interactor = interactor;
    this.secondInteractor = secondInteractor;
    this.thirdInteractor = thirdInteractor;
    this.fourthInteractor = fourthInteractor;
    this.fifthInteractor = fifthInteractor;
    this.eventBus = eventBus;
  }

  public static WorkflowViewModelFactory create(WorkflowViewModelModule module,
      Provider<WorkflowScannerFactory> workflow,
      Provider<TakenPictureSaver> interactor,
      Provider<CameraFrameSaver> secondInteractor,
      Provider<WorkflowDetectionUseCase> thirdInteractor,
      Provider<io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase> fourthInteractor,
      Provider<FinalizePagesUseCase> fifthInteractor,
      Provider<DispatchersProvider> eventBus) {
    return new WorkflowViewModelFactory(module, workflow, interactor, secondInteractor, thirdInteractor, fourthInteractor, fifthInteractor, eventBus);
  }

  public static ViewModel provideViewModel(WorkflowViewModelModule module,
      WorkflowScannerFactory workflow,
      TakenPictureSaver interactor,
      CameraFrameSaver secondInteractor,
      WorkflowDetectionUseCase thirdInteractor,
      io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase fourthInteractor,
      FinalizePagesUseCase fifthInteractor,
      DispatchersProvider eventBus) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
    // either returns a ViewModel or fails.
    return Preconditions.checkNotNullFromProvides(module.provideWorkflowViewModel(workflow, interactor, secondInteractor, thirdInteractor, fourthInteractor, fifthInteractor, eventBus));
  }

  @Override
  public ViewModel get() {
    // The seven providers are called left to right on every invocation, so each get asks for all
    // inputs again and the module builds a new ViewModel from them.
    return provideViewModel(module, workflow.get(), interactor.get(), secondInteractor.get(), thirdInteractor.get(), fourthInteractor.get(), fifthInteractor.get(), eventBus.get());
  }
}
