package de.torvonia.amg.mydata;

/**
 * The Hilt_ base casts the generatedComponent() result to this type to inject the fragment.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = BankConnectionFragment.class)
public interface MyDataBankConnectionFragmentInjector {
    void inject(BankConnectionFragment fragment);
}
