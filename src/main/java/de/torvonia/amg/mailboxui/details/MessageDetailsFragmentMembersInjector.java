/*
 * Fills MessageDetailsFragment's mailboxNavigator field with a MailboxListener taken from the
 * provider passed in at construction. injectMembers asks the provider for a value on every call
 * and passes it to the static setter; the setter can also be called directly with any listener.
 */
package de.torvonia.amg.mailboxui.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import de.torvonia.amg.mailboxui.MailboxListener;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MessageDetailsFragmentMembersInjector implements MembersInjector<MessageDetailsFragment> {
  /**
   * The provider is kept rather than a resolved listener, so each injection gets whatever the
   * provider returns at that moment.
   */
  private final Provider<MailboxListener> mailboxNavigatorProvider;

  public MessageDetailsFragmentMembersInjector(
      Provider<MailboxListener> mailboxNavigatorProvider) {
    this.mailboxNavigatorProvider = mailboxNavigatorProvider;
  }

  public static MembersInjector<MessageDetailsFragment> create(
      Provider<MailboxListener> mailboxNavigatorProvider) {
    return new MessageDetailsFragmentMembersInjector(mailboxNavigatorProvider);
  }

  @InjectedFieldSignature("de.torvonia.amg.mailboxui.details.MessageDetailsFragment.mailboxNavigator")
  public static void injectMailboxNavigator(MessageDetailsFragment instance,
      MailboxListener mailboxNavigator) {
    instance.mailboxNavigator = mailboxNavigator;
  }

  @Override
  public void injectMembers(MessageDetailsFragment instance) {
    // The listener is resolved here, at injection time, once per injected fragment, not when the
    // injector is created.
    injectMailboxNavigator(instance, mailboxNavigatorProvider.get());
  }
}
