/*
 * Entry point through which the contact fragment base injects a ContactDialog from the fragment
 * component.
 */
package de.torvonia.amg.contact;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ContactDialog.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ContactComponent {
  void inject(ContactDialog fragment);
}
