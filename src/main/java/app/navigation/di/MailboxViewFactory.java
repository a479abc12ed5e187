/*
 * Supplies the MailboxListener for an activity-scoped Dagger graph. get() takes the current
 * Activity from its provider and passes it, with the NavigatorModule, to provideMailboxView, which
 * builds the listener through the module's provideNavigator.
 */
package app.navigation.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.mailboxui.MailboxListener;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped") public final class MailboxViewFactory implements Factory<MailboxListener> {
  private final NavigatorModule activityModule;

  private final javax.inject.Provider<Activity> activityProvider;

  public MailboxViewFactory(NavigatorModule activityModule, javax.inject.Provider<Activity> activityProvider) {
    this.activityModule = activityModule;
    this.activityProvider = activityProvider;
  }

  public static MailboxViewFactory create(NavigatorModule activityModule,
      javax.inject.Provider<Activity> activityProvider) {
    return new MailboxViewFactory(activityModule, activityProvider);
  }

  public static MailboxListener provideMailboxView(NavigatorModule activityModule,
      Activity mailboxActivity) {
    // checkNotNullFromProvides throws a NullPointerException when provideNavigator returns null,
    // so callers never receive a null listener.
    return Preconditions.checkNotNullFromProvides(activityModule.provideNavigator(mailboxActivity));
  }

  @Override
  public MailboxListener get() {
    // Nothing is cached here; each call resolves the Activity again and asks the module for a
    // listener.
    return provideMailboxView(this.activityModule, this.activityProvider.get());
  }
}
