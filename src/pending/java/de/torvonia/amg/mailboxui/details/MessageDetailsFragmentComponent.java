package de.torvonia.amg.mailboxui.details;

import codegen.ComponentEntryPoint;

import components.FragmentComponent;

import dagger.hilt.InstallIn;

import hiltinternal.InjectorComponentMarker;

@ComponentEntryPoint(topLevelClass = MessageDetailsFragment.class)
@InjectorComponentMarker
@InstallIn(FragmentComponent.class)
public interface MessageDetailsFragmentComponent {
  /**
   * Injects MessageDetailsFragment's fields. MessageDetailsFragmentBase casts itself to that type
   * before calling this.
   */
  void injectMessageDetailsFragment(MessageDetailsFragment messageDetailsFragment);
}
