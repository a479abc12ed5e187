/*
 * Dagger factory for ChangeAddressSuccessPresenter, which takes no dependencies. create() returns
 * a single shared factory from a holder class. get() and newInstance() both build a new presenter
 * on each call.
 */
package de.torvonia.amg.mydata;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyDataChangeSuccessPresenterFactory implements dagger.internal.Factory<ChangeAddressSuccessPresenter> {
    @Override
    public ChangeAddressSuccessPresenter get() {
        return newInstance();
    }

    public static MyDataChangeSuccessPresenterFactory create() {
        return InstanceHolder.instance();
    }

    public static ChangeAddressSuccessPresenter newInstance() {
        return new ChangeAddressSuccessPresenter();
    }

    /**
     * The holder class is initialized only when instance() is first called, so the shared factory
     * is created lazily without explicit locking.
     */
    private static final class InstanceHolder {
        private static final MyDataChangeSuccessPresenterFactory INSTANCE = new MyDataChangeSuccessPresenterFactory();

        static MyDataChangeSuccessPresenterFactory instance() {
            return INSTANCE;
        }
    }
}
