package de.torvonia.amg.contact;

import hiltcodegen.ComponentEntryPoint;

/**
 * ContactFragmentBase casts its fragment component to this type before injecting.
 */
@ComponentEntryPoint(topLevelClass = ContactDialog.class)
@hiltinternal.InjectorComponentMarker
@dagger.hilt.InstallIn(hiltcomponents.FragmentComponent.class)
public interface ContactComponent {
  void inject(ContactDialog fragment);
}
