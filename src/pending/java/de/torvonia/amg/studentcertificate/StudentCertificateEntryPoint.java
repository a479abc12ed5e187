package de.torvonia.amg.studentcertificate;

import a7.a_2;
import c7.e_2;
import r6.ActivityComponent;

@a_2(
    topLevelClass = StudentCertificateActivity.class
)
@e_2
@dagger.hilt.e_2(ActivityComponent.class)
public interface StudentCertificateEntryPoint {
  /**
   * Called once per activity instance, from HiltStudentCertificateActivity.injectIfNeeded.
   */
  void inject(StudentCertificateActivity StudentCertificateActivity);
}
