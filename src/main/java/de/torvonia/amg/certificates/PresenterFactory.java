/*
 * Creates CertificatesSuccessPresenter instances, which take no dependencies. create returns one
 * shared factory held by a nested class, while get and newInstance construct a new presenter on
 * every call.
 */
package de.torvonia.amg.certificates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresenterFactory implements Factory<CertificatesSuccessPresenter> {
    public PresenterFactory() {
    }

    public static PresenterFactory create() {
        // The holder class is initialized on first use, so every create call returns the same
        // factory.
        return PresenterFactory.SingletonHolder.INSTANCE();
    }

    public static CertificatesSuccessPresenter newInstance() {
        return new CertificatesSuccessPresenter();
    }

    @Override
    public CertificatesSuccessPresenter get() {
        // No caching, so each get yields a distinct presenter.
        return newInstance();
    }

    private static final class SingletonHolder {
        private static final PresenterFactory INSTANCE = new PresenterFactory();

        static PresenterFactory INSTANCE() {
            return INSTANCE;
        }
    }
}
