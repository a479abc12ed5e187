/*
 * Declares the fragment-component entry point that HiltMyDataContactFragment casts its component
 * to in order to inject MyDataContactFragment.
 */
package de.torvonia.amg.mydata.contact;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = MyDataContactFragment.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface MyDataContactFragmentInjector {
    void inject(MyDataContactFragment fragment);
}
