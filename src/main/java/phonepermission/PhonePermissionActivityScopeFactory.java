/*
 * Supplies a PhonePermissionHandler to the Dagger graph by delegating to
 * PhonePermissionModule.providePhonePermission. Each get() resolves an Activity and an
 * ActivationFlowManager from their providers and passes both to the module. The factory keeps no
 * instance itself, so holding one handler per activity is left to the component that applies the
 * scope named in ScopeMetadata.
 */
package phonepermission;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.phonepermission.PhonePermissionHandler;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(
    value = "dagger.hilt.android.scopes.ActivityScoped"
)
public final class PhonePermissionActivityScopeFactory implements Factory<PhonePermissionHandler> {
  private final PhonePermissionModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivationFlowManager> viewModelProvider;

  public PhonePermissionActivityScopeFactory(PhonePermissionModule module,
      Provider<Activity> activityProvider, Provider<ActivationFlowManager> viewModelProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public PhonePermissionHandler get() {
    // Java evaluates arguments left to right, so the Activity is obtained before the flow manager,
    // and both are fetched anew on every call.
    return provideInstance(module, activityProvider.get(), viewModelProvider.get());
  }

  public static PhonePermissionActivityScopeFactory create(PhonePermissionModule module,
      Provider<Activity> activityProvider, Provider<ActivationFlowManager> viewModelProvider) {
    return new PhonePermissionActivityScopeFactory(module, activityProvider, viewModelProvider);
  }

  /**
   * Static form usable without a factory instance. A null from the module makes
   * checkNotNullFromProvides throw a NullPointerException instead of passing null on.
   */
  public static PhonePermissionHandler provideInstance(PhonePermissionModule module,
      Activity activity, ActivationFlowManager viewModel) {
    return Preconditions.checkNotNullFromProvides(module.providePhonePermission(activity, viewModel));
  }
}
