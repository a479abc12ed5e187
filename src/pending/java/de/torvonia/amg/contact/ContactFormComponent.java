package de.torvonia.amg.contact;

import hiltcodegen.ComponentEntryPoint;

/**
 * ContactFormFragmentBase casts its component to this type to inject ContactNotEnabledDialog.
 */
@ComponentEntryPoint(topLevelClass = ContactNotEnabledDialog.class)
@hiltinternal.InjectorComponentMarker
@dagger.hilt.InstallIn(hiltcomponents.FragmentComponent.class)
public interface ContactFormComponent {
  void inject(ContactNotEnabledDialog fragment);
}
