/*
 * Entry point through which the fragment component fills an AddressFragment's members.
 * HiltMyDataAddressFragment.inject() casts its component to this type.
 */
package de.torvonia.amg.mydata.address;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddressFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MyDataAddressFragmentComponent {
  void inject(AddressFragment fragment);
}
