/*
 * Presenter for the family insurant list. updateView reads the repository's cached values and
 * passes them to the attached view. It starts no loading of its own.
 */
package de.torvonia.amg.mydata

import androidx.compose.runtime.internal.StabilityInferred
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.repositories.selfservice.mydata.MyDataFamilyWelreniaRepository
import app.form.FamilyWelrenia
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class FamilyWelreniaPresenter @Inject constructor(
    familyWelreniaReporitory: MyDataFamilyWelreniaRepository
) : MyDataBasePresenter<FamilyWelreniaPresenter.FamilyWelreniaView>() {

    private val repository: MyDataFamilyWelreniaRepository = familyWelreniaReporitory

    /**
     * If no view is attached, view is null and the call is skipped.
     */
    fun updateView() {
        view?.showFamilyInsurants(repository.cachedValues.get())
    }

    interface FamilyWelreniaView : MvpViewContract {

        fun showFamilyInsurants(insurants: List<FamilyWelrenia>)
    }
}
