package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A dialog fragment that inflates the layout of its [DialogConfig] and then sets up its views.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getDialogConfig(): DialogConfig

    /** Runs once the layout is inflated and attached to this fragment. */
    open fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = getDialogConfig().cancelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(getDialogConfig().layoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        if (getDialogConfig().matchParentWidthAndWrapHeight) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Shows this dialog in the activity's fragment manager and hands the result that it sets under
     * [requestKey] to [onResult].
     */
    fun showDialogForResult(activity: FragmentActivity, requestKey: String, onResult: (Bundle) -> Unit) {
        activity.supportFragmentManager.setFragmentResultListener(requestKey, activity) { _, bundle -> onResult(bundle) }
        show(activity.supportFragmentManager, this::class.java.simpleName)
    }
}
