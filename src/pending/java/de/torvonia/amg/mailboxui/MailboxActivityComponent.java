package de.torvonia.amg.mailboxui;

import codegen.ComponentEntryPoint;

import components.ActivityComponent;

import dagger.hilt.InstallIn;

import hiltinternal.InjectorComponentMarker;

@ComponentEntryPoint(topLevelClass = MailboxActivity.class)
@InjectorComponentMarker
@InstallIn(ActivityComponent.class)
public interface MailboxActivityComponent {
  /**
   * Injects MailboxActivity's fields. MailboxActivityBase casts its component to this type.
   */
  void injectMailboxActivity(MailboxActivity mailboxActivity);
}
