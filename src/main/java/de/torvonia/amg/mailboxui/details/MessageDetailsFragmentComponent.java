/*
 * Entry point in Hilt's FragmentComponent; MessageDetailsFragmentBase.injectIfNeeded casts its
 * component to this type and calls injectMessageDetailsFragment.
 */
package de.torvonia.amg.mailboxui.details;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MessageDetailsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MessageDetailsFragmentComponent {
  void injectMessageDetailsFragment(MessageDetailsFragment messageDetailsFragment);
}
