/*
 * Performs method injection for BaseViewModel by calling initialize, with no dependencies. create
 * returns a new injector each time. injectMembers routes through the static helper, so each
 * injected instance gets one initialize call per injection.
 */
package de.torvonia.amg.base.mvvm.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MvvmBaseMembersInjector implements MembersInjector<BaseViewModel> {
    public MvvmBaseMembersInjector() {
    }

    public static MembersInjector<BaseViewModel> create() {
        return new MvvmBaseMembersInjector();
    }

    public static void injectInitialize(BaseViewModel instance) {
        // Runs once per injectMembers call; injecting the same instance twice calls it twice.
        instance.initialize();
    }

    @Override
    public void injectMembers(BaseViewModel instance) {
        injectInitialize(instance);
    }
}
