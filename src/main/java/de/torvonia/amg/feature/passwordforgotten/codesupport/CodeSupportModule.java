/*
 * Registers CodeSupportViewModel with Hilt's view-model lookup in two halves. The binding module,
 * in the view-model component, maps the class-name string to the view model. The key module, in
 * the activity-retained component, adds the same string to the key set. Both use the fully
 * qualified class name as key, so renaming or moving CodeSupportViewModel means changing both
 * strings.
 */
package de.torvonia.amg.feature.passwordforgotten.codesupport;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CodeSupportViewModel.class
)
public final class CodeSupportModule {
  /**
   * The private constructor keeps this class from being instantiated; it only groups the two
   * nested modules.
   */
  private CodeSupportModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class CodeSupportViewModelBindingModule {
    private CodeSupportViewModelBindingModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CodeSupportViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class CodeSupportViewModelKeyModule {
    private CodeSupportViewModelKeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideCodeSupportViewModelKey() {
      return "de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportViewModel";
    }
  }
}
