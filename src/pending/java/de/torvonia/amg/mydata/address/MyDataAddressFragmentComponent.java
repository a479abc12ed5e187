package de.torvonia.amg.mydata.address;

import codegen.ComponentEntryPoint;
import components.FragmentComponent;
import dagger.hilt.InstallIn;
import support.InjectorComponentMarker;

@ComponentEntryPoint(
    topLevelClass = MyDataAddressFragment.class
)
@InstallIn(FragmentComponent.class)
@InjectorComponentMarker
public interface MyDataAddressFragmentComponent {
  void inject(MyDataAddressFragment fragment);
}
