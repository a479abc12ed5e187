package de.torvonia.amg.mydata.copaymentexemption;

import dagger.hilt.InstallIn;

@a7.a_2(
        topLevelClass = CopaymentExemptionFragment.class
)
@c7.e_2
@InstallIn(r6.c_2.class)
public interface CopaymentExemptionFragmentInjector {
	/**
	 * Called from HiltCopaymentExemptionFragment.inject, at most once per fragment instance.
	 */
	void injectCopaymentExemptionFragment(CopaymentExemptionFragment fragment);
}
