/*
 * Entry point installed in Hilt's ActivityComponent; MailboxActivityBase.injectIfNeeded casts its
 * component to this type to inject a MailboxActivity.
 */
package de.torvonia.amg.mailboxui;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MailboxActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MailboxActivityComponent {
  void injectMailboxActivity(MailboxActivity mailboxActivity);
}
