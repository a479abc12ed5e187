package de.torvonia.amg.registration.flow.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MailConfirmFragmentMembersInjector implements p6.g_2<RegistrationMailConfirmFragment> {
    /**
     * Asked again per injection, so each fragment receives whatever get() returns at that moment.
     */
    private final aj.c_2<RegistrationMailConfirmPresenter> presenterProvider;

    public MailConfirmFragmentMembersInjector(
            aj.c_2<RegistrationMailConfirmPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static p6.g_2<RegistrationMailConfirmFragment> create(
            aj.c_2<RegistrationMailConfirmPresenter> presenterProvider) {
        return new MailConfirmFragmentMembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("de.torvonia.amg.registration.flow.success.RegistrationMailConfirmFragment.presenter")
    public static void injectPresenter(RegistrationMailConfirmFragment instance,
            RegistrationMailConfirmPresenter presenter) {
        // Direct field write: presenter must stay non-private and visible to this package.
        instance.presenter = presenter;
    }

    @Override
    public void a(RegistrationMailConfirmFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
