/*
 * Declares the fragment-component entry point that HiltCopaymentExemptionFragment casts its
 * component to when injecting CopaymentExemptionFragment.
 */
package de.torvonia.amg.mydata.copaymentexemption;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = CopaymentExemptionFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface CopaymentExemptionFragmentInjector {
	void inject(CopaymentExemptionFragment fragment);
}
