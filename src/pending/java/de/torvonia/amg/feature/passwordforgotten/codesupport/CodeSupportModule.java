package de.torvonia.amg.feature.passwordforgotten.codesupport;

import androidx.lifecycle.j1_2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import p6.h_2;
import p6.i_2;

@a7.a_2(
    topLevelClass = CodeSupportViewModel.class
)
public final class CodeSupportModule {
  private CodeSupportModule() {
  }

  @h_2
  @InstallIn(r6.f_2.class)
  public abstract static class CodeSupportViewModelBindingModule {
    private CodeSupportViewModelBindingModule() {
    }

    /**
     * The key string here must equal the one returned by provideCodeSupportViewModelKey. Renaming
     * the class means updating both.
     */
    @p6.a_2
    @p7.d_2
    @p7.h_2("de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportViewModel")
    @HiltViewModelMap
    public abstract j1_2 bindViewModel(CodeSupportViewModel vm);
  }

  @h_2
  @InstallIn(r6.b_2.class)
  public static final class CodeSupportViewModelKeyModule {
    private CodeSupportViewModelKeyModule() {
    }

    @i_2
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String provideCodeSupportViewModelKey() {
      // Must match the key on bindViewModel character for character.
      return "de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportViewModel";
    }
  }
}
