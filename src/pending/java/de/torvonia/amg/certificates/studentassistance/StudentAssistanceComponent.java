package de.torvonia.amg.certificates.studentassistance;

import hiltcodegen.ComponentEntryPoint;
import hiltcomponents.FragmentComponent;

/**
 * The base class casts its fragment component to this type before calling inject.
 */
@ComponentEntryPoint(topLevelClass = StudentAssistanceCertificateFragment.class)
@hiltinternal.InjectorComponentMarker
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface StudentAssistanceComponent {
    void inject(StudentAssistanceCertificateFragment fragment);
}
