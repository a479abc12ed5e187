package de.torvonia.amg.mydata;

/**
 * The Hilt_ base casts the generatedComponent() result to this type to inject the fragment.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyDataWelreniaDataFragment.class)
public interface MyDataWelreniaDataFragmentInjector {
    void inject(MyDataWelreniaDataFragment fragment);
}
