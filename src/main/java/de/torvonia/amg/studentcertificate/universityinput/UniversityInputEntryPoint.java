/*
 * Declares the inject method installed in the fragment component, which
 * HiltUniversityInputFragment calls on first attach to fill UniversityInputFragment's injected
 * members.
 */
package de.torvonia.amg.studentcertificate.universityinput;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = UniversityInputFragment.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface UniversityInputEntryPoint {
  void inject(UniversityInputFragment UniversityInputFragment);
}
