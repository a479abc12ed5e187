/*
 * Entry point in the activity component that CertificatesActivityBase casts to when it injects the
 * concrete activity.
 */
package de.torvonia.amg.certificates;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CertificatesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CertificatesActivityInjector {
    void inject(CertificatesActivity activity);
}
