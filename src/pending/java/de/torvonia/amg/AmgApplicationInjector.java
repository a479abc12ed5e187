package de.torvonia.amg;

import a7.a_2;

@a_2(topLevelClass = AmgApplication.class)
@c7.e_2
@dagger.hilt.e_2(b7.a_2.class)
public interface AmgApplicationInjector {
  /**
   * AmgBaseApplication calls this once, guarded by its injected flag, before super.onCreate.
   */
  public void injectApplication(AmgApplication entryPointHolder);
}
