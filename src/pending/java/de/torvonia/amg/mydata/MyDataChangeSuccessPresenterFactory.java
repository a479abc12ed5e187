package de.torvonia.amg.mydata;

import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * The factory holds no state, so create() always returns one shared instance. get() still builds a
 * new ChangeAddressSuccessPresenter on every call.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class MyDataChangeSuccessPresenterFactory implements dagger.internal.h_2<ChangeAddressSuccessPresenter> {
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
     * The holder class is initialised only when create() first runs. The JVM's class
     * initialisation makes that single creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final MyDataChangeSuccessPresenterFactory INSTANCE = new MyDataChangeSuccessPresenterFactory();

        static MyDataChangeSuccessPresenterFactory instance() {
            return INSTANCE;
        }
    }
}
