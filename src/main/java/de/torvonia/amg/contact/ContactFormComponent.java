/*
 * Entry point through which the contact-form fragment base injects a ContactNotEnabledDialog from
 * the fragment component.
 */
package de.torvonia.amg.contact;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ContactNotEnabledDialog.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ContactFormComponent {
  void inject(ContactNotEnabledDialog fragment);
}
