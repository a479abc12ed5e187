package de.torvonia.amg.mydata;

import android.content.Context;

import androidx.lifecycle.m1_2;

import de.torvonia.amg.base.core.activity.BaseActivity;

/**
 * Base class for MyDataActivity. The constructor registers a callback whose a(Context) runs
 * inject(), so the injected fields are set by that callback rather than by subclasses.
 */
public abstract class Hilt_MyDataActivity extends BaseActivity implements c7.d_2 {

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;


    private final Object componentManagerLock = new Object();


    private boolean injected = false;

    Hilt_MyDataActivity() {
        super();

        registerInjection();
    }

    private void registerInjection(){
        E1(new androidx.activity.contextaware.d_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object b3() {
        return A4().b3();
    }

    @Override
    public m1_2.b_2 u3() {
        return dagger.hilt.android.internal.lifecycle.a_2
                .a(this, super.u3());
    }

    @Override
    public final dagger.hilt.android.internal.managers.a_2 A4() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void inject() {
        // The flag is set before the inject call. A repeated callback therefore injects only once,
        // and an inject that throws is not retried.
        if (!injected) {
            injected = true;
            ((MyDataActivityInjector) b3()).inject((MyDataActivity) c7.i_2.a(this));
        }
    }
}
