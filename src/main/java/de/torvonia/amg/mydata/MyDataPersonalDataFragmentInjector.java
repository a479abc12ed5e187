package de.torvonia.amg.mydata;

/**
 * The Hilt_ base casts the generatedComponent() result to this type to inject the fragment.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PersonalDataFragment.class)
public interface MyDataPersonalDataFragmentInjector {
    void inject(PersonalDataFragment fragment);
}
