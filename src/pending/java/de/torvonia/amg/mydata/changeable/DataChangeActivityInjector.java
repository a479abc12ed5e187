package de.torvonia.amg.mydata.changeable;

import dagger.hilt.InstallIn;

@a7.a_2(
        topLevelClass = DataChangeActivity.class
)
@c7.e_2
@InstallIn(r6.a_2.class)
public interface DataChangeActivityInjector {
    /**
     * Called from HiltDataChangeActivity.inject, at most once per activity instance.
     */
    void injectActivity(DataChangeActivity activity);
}
