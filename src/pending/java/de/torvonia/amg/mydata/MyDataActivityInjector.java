package de.torvonia.amg.mydata;

/**
 * The Hilt_ base casts the b3() result to this type to inject the activity.
 */
@dagger.hilt.e_2(r6.a_2.class)
@c7.e_2
@a7.a_2(topLevelClass = MyDataActivity.class)
public interface MyDataActivityInjector {

    void inject(MyDataActivity activity);
}
