package de.torvonia.amg.mydata.contact;

import c7.e_2;

import dagger.hilt.InstallIn;

@a7.a_2(
        topLevelClass = SubmitChangeCommunicationDetailsFragment.class
)
@e_2
@InstallIn(r6.c_2.class)
public interface SubmitChangeCommunicationDetailsFragmentInjector {
    /**
     * Called from HiltSubmitChangeCommunicationDetailsFragment.inject, at most once per fragment
     * instance.
     */
    void injectSubmitChangeCommunicationDetailsFragment(SubmitChangeCommunicationDetailsFragment fragment);
}
