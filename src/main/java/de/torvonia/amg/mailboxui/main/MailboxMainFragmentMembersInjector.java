/*
 * Fills MailboxMainFragment's mailboxNavigator field from a MailboxListener provider supplied at
 * construction. injectMembers asks the provider for a value on each call and hands it to the
 * static setter; the setter can also be called directly with a chosen listener.
 */
package de.torvonia.amg.mailboxui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import de.torvonia.amg.mailboxui.MailboxListener;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MailboxMainFragmentMembersInjector implements MembersInjector<MailboxMainFragment> {
  /**
   * Held as a provider, so the listener is only looked up when a fragment is injected.
   */
  private final Provider<MailboxListener> mailboxNavigatorProvider;

  public MailboxMainFragmentMembersInjector(
      Provider<MailboxListener> mailboxNavigatorProvider) {
    this.mailboxNavigatorProvider = mailboxNavigatorProvider;
  }

  public static MembersInjector<MailboxMainFragment> create(
      Provider<MailboxListener> mailboxNavigatorProvider) {
    return new MailboxMainFragmentMembersInjector(mailboxNavigatorProvider);
  }

  @InjectedFieldSignature("de.torvonia.amg.mailboxui.main.MailboxMainFragment.mailboxNavigator")
  public static void injectMailboxNavigator(MailboxMainFragment instance,
      MailboxListener mailboxNavigator) {
    instance.mailboxNavigator = mailboxNavigator;
  }

  @Override
  public void injectMembers(MailboxMainFragment instance) {
    // get() runs once per injectMembers call, so each injected fragment gets the provider's value
    // at that time.
    injectMailboxNavigator(instance, mailboxNavigatorProvider.get());
  }
}
