package de.torvonia.amg.certificates.membership;

import c7.e_2;

@a7.a_2(topLevelClass = MembershipPeriodSelectionFragment.class)
@dagger.hilt.e_2(r6.c_2.class)
@e_2
public interface MembershipPeriodSelectionFragmentComponent {
    /**
     * Called from MembershipPeriodSelectionFragmentBase.inject, so renaming it breaks that call.
     */
    void injectPeriodSelection(MembershipPeriodSelectionFragment fragment);
}
