/*
 * Entry point in the fragment component; the student-assistance base casts its component to this
 * type to inject the fragment.
 */
package de.torvonia.amg.certificates.studentassistance;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = CertificateStudentAssistanceFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface StudentAssistanceComponent {
    void inject(CertificateStudentAssistanceFragment fragment);
}
