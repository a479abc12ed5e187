package de.torvonia.amg.features.analytics.crashreport;

import c7.e_2;

@a7.a_2(
    topLevelClass = CrashReportOptInFragment.class
)
@e_2
@dagger.hilt.e_2(r6.c_2.class)
public interface CrashReportFragmentInjector {
  /**
   * Called at most once per fragment, from CrashReportFragmentBase.inject().
   */
  void inject(CrashReportOptInFragment fragment);
}
