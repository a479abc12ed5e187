package de.torvonia.amg.mailboxui.main;

import codegen.ComponentEntryPoint;

import components.FragmentComponent;

import dagger.hilt.InstallIn;

import hiltinternal.InjectorComponentMarker;

@ComponentEntryPoint(topLevelClass = MailboxMainFragment.class)
@InjectorComponentMarker
@InstallIn(FragmentComponent.class)
public interface MailboxMainFragmentComponent {
  /**
   * Injects MailboxMainFragment's fields. MailboxMainFragmentBase casts itself to that type before
   * the call.
   */
  void injectMailboxMainFragment(MailboxMainFragment mailboxMainFragment);
}
