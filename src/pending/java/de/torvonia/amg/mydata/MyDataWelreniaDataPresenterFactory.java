package de.torvonia.amg.mydata;

import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * The factory holds no state, so create() always returns one shared instance. get() still builds a
 * new MyDataPresenter on every call.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class MyDataWelreniaDataPresenterFactory implements dagger.internal.h_2<MyDataPresenter> {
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
     * The holder class is initialised only when create() first runs. The JVM's class
     * initialisation makes that single creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final MyDataWelreniaDataPresenterFactory INSTANCE = new MyDataWelreniaDataPresenterFactory();

        static MyDataWelreniaDataPresenterFactory instance() {
            return INSTANCE;
        }
    }
}
