/*
 * Entry point the fragment component implements, so HiltSubmitChangeAddressFragment.inject() can
 * hand it a SubmitChangeAddressFragment to fill.
 */
package de.torvonia.amg.mydata.address;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubmitChangeAddressFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SubmitChangeAddressFragmentComponent {
  void inject(SubmitChangeAddressFragment fragment);
}
