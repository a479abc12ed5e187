package de.torvonia.amg.mydata.address;

import codegen.ComponentEntryPoint;
import components.FragmentComponent;
import dagger.hilt.InstallIn;
import support.InjectorComponentMarker;

@ComponentEntryPoint(
    topLevelClass = SubmitChangeAddressFragment.class
)
@InstallIn(FragmentComponent.class)
@InjectorComponentMarker
public interface SubmitChangeAddressFragmentComponent {
  void inject(SubmitChangeAddressFragment fragment);
}
