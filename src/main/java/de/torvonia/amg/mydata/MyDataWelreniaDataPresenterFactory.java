/*
 * Dagger factory for MyDataPresenter, which needs no dependencies. create() returns a single
 * shared factory from a lazily loaded holder class. get() and newInstance() build a new presenter
 * on every call.
 */
package de.torvonia.amg.mydata;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyDataWelreniaDataPresenterFactory implements dagger.internal.Factory<MyDataPresenter> {
    @Override
    public MyDataPresenter get() {
        return newInstance();
    }

    public static MyDataWelreniaDataPresenterFactory create() {
        return InstanceHolder.instance();
    }

    public static MyDataPresenter newInstance() {
        return new MyDataPresenter();
    }

    /**
     * The holder class is loaded on the first instance() call, so the shared factory is created
     * then without a lock in this code.
     */
    private static final class InstanceHolder {
        private static final MyDataWelreniaDataPresenterFactory INSTANCE = new MyDataWelreniaDataPresenterFactory();

        static MyDataWelreniaDataPresenterFactory instance() {
            return INSTANCE;
        }
    }
}
