package de.torvonia.amg.mydata;

/**
 * The Hilt_ base casts the b3() result to this type to inject the fragment.
 */
@dagger.hilt.e_2(r6.c_2.class)
@c7.e_2
@a7.a_2(topLevelClass = MyDataChangeSuccessFragment.class)
public interface MyDataChangeSuccessFragmentInjector {
    void inject(MyDataChangeSuccessFragment fragment);
}
