package de.torvonia.amg.mydata.address;

import codegen.ComponentEntryPoint;
import components.FragmentComponent;
import dagger.hilt.InstallIn;
import support.InjectorComponentMarker;

@ComponentEntryPoint(
    topLevelClass = SuggestionChangeAddressFragment.class
)
@InstallIn(FragmentComponent.class)
@InjectorComponentMarker
public interface SuggestionChangeAddressFragmentComponent {
  void inject(SuggestionChangeAddressFragment fragment);
}
