/*
 * Supplies an EndpointSelection by forwarding to an EnvironmentModule. The factory holds only the
 * module. get() calls the static provideSelection, which calls the module's provideEndpointLoader.
 */
package de.torvonia.amg.feature.environment.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.feature.environment.selection.EndpointSelection;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class SelectionFactory implements Factory<EndpointSelection> {
  private final EnvironmentModule component;

  public SelectionFactory(EnvironmentModule component) {
    this.component = component;
  }

  @Override
  public EndpointSelection get() {
    // A null result from the module makes this call throw instead of returning, so callers of
    // get() never receive null.
    return provideSelection(component);
  }

  public static SelectionFactory create(EnvironmentModule component) {
    return new SelectionFactory(component);
  }

  /**
   * The EndpointSelection comes from the module's provideEndpointLoader and passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static EndpointSelection provideSelection(EnvironmentModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideEndpointLoader());
  }
}
