/*
 * Performs field injection for SslErrorDialogFragment by setting its mainNavigatorHandler from a
 * Navigator provider. create and the constructor only store the provider. Each injectMembers call
 * asks the provider for a fresh value and assigns it through the static helper.
 */
package de.torvonia.amg.base.core.dialogs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.core.domain.Navigator;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SslErrorDialogFragmentMembersInjector implements MembersInjector<SslErrorDialogFragment> {
    /**
     * Resolved only inside injectMembers, once per injected instance.
     */
    private final Provider<Navigator> handlerProvider;

    public SslErrorDialogFragmentMembersInjector(Provider<Navigator> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    public static MembersInjector<SslErrorDialogFragment> create(Provider<Navigator> handlerProvider) {
        return new SslErrorDialogFragmentMembersInjector(handlerProvider);
    }

    @InjectedFieldSignature("de.torvonia.amg.base.core.dialogs.SslErrorDialogFragment.mainNavigatorHandler")
    public static void injectMainNavigatorHandler(SslErrorDialogFragment instance, Navigator mainNavigatorHandler) {
        // Writes the field directly, so the field must be visible from this package.
        instance.mainNavigatorHandler = mainNavigatorHandler;
    }

    @Override
    public void injectMembers(SslErrorDialogFragment instance) {
        injectMainNavigatorHandler(instance, this.handlerProvider.get());
    }
}
