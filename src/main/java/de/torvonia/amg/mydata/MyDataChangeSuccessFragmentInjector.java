package de.torvonia.amg.mydata;

/**
 * The Hilt_ base casts the generatedComponent() result to this type to inject the fragment.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ChangeAddressSuccessFragment.class)
public interface MyDataChangeSuccessFragmentInjector {
    void inject(ChangeAddressSuccessFragment fragment);
}
