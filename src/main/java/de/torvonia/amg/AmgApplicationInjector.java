/*
 * Entry point installed in the singleton component; its single method injects an AmgApplication
 * instance.
 */
package de.torvonia.amg;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AmgApplication.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface AmgApplicationInjector {
  public void injectApplication(AmgApplication entryPointHolder);
}
