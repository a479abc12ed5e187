/*
 * Declares a contract whose implementers return one integer from getFinderViewId, with no shared
 * state.
 */
package camera.utils

interface FinderViewProvider {
    fun getFinderViewId(): Int
}
