/*
 * Supplies an AndroidX ViewModelProvider.Factory that the module builds from a map of ViewModel
 * classes to providers. The map values are providers rather than instances, and this class never
 * calls them. get fetches the map and hands it to the static provideFactory, which rejects a null
 * factory.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import java.util.Map;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("io.gallero.sdk.ui.di.PerFragment")
public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  /**
   * Keys are ViewModel classes and values are providers, so an entry can build its ViewModel only
   * when something calls that inner provider.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

  public ViewModelFactoryProvider(ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap) {
    this.module = module;
    this.viewModelMap = viewModelMap;
  }

  public static ViewModelProvider.Factory provideFactory(ViewModelFactoryModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModelMap));
  }

  public static ViewModelFactoryProvider create(ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap) {
    return new ViewModelFactoryProvider(module, viewModelMap);
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The map is fetched again on every call, so each call returns a factory built over the map's
    // current contents.
    return provideFactory(module, viewModelMap.get());
  }
}
