/*
 * Entry point installed in Hilt's FragmentComponent; MailboxMainFragmentBase.injectIfNeeded casts
 * its component to this type to inject MailboxMainFragment.
 */
package de.torvonia.amg.mailboxui.main;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MailboxMainFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MailboxMainFragmentComponent {
  void injectMailboxMainFragment(MailboxMainFragment mailboxMainFragment);
}
