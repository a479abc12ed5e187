/*
 * Declares the inject method on the activity component that HiltStudentCertificateActivity calls
 * to fill StudentCertificateActivity's injected members.
 */
package de.torvonia.amg.studentcertificate;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = StudentCertificateActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(ActivityComponent.class)
public interface StudentCertificateEntryPoint {
  void inject(StudentCertificateActivity StudentCertificateActivity);
}
