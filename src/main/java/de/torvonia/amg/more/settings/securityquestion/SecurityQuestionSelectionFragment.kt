/*
 * Screen that lists security questions for selection and passes the chosen one back to whichever
 * component owns it. newInstance stores the previous question in the arguments, and onViewCreated
 * reads it and asks QuestionPresenter to load. The presenter then calls back showQuestions with
 * the list and the preselected entry. onAttach must find a click listener or fail, and a click
 * pops this screen before forwarding the choice to that listener.
 */
package de.torvonia.amg.more.settings.securityquestion

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.extensions.removeFragment
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.MenuState
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.base.mvp.MvpScreen
import de.torvonia.amg.more.R
import more.SecurityQuestionSelectionBinding
import de.torvonia.common.core.android.Message
import org.koin.android.ext.android.get

/*
 * Page for the selection of a security question.
 */
class SecurityQuestionSelectionFragment : SecurityQuestionBaseFragment(), QuestionListAdapter.OnQuestionClickListener, QuestionPresenter.QuestionView {
    private var listener: QuestionListAdapter.OnQuestionClickListener? = null

    override val screen: MvpScreen
        get() = getScreen()

    /**
     * Both the toolbar confirm item and the confirm dialog call submitAnswer on the current
     * presenter. The as? cast makes either action do nothing when that presenter is not a
     * SecurityQuestionPresenter.
     */
    fun getScreen(): MvpFragmentScreen {

        return MvpFragmentScreen(
            R.layout.fragment_more_security_question_selection,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.more_security_question_selection_title),
            toolbarState = ToolbarState.ToolbarSimple(),
            editButton = MenuState.MenuItem2(
                title = R.string.confirm,
                onClick = { (currentPresenter as? SecurityQuestionPresenter<*>)?.submitAnswer() }
            ),
            dialogState = DialogState.DialogConfirmQuestion(
                onConfirmed = { (currentPresenter as? SecurityQuestionPresenter<*>)?.submitAnswer() }
            ),
            showBottomNavigation = false
        )
    }

    /**
     * Created together with the fragment instance, before onAttach runs; its ResourceProvider is
     * obtained from Koin through get().
     */
    private val presenter = QuestionPresenter(get())

    private val binding by viewBinding(SecurityQuestionSelectionBinding::bind)

    override fun showQuestions(questions: MutableList<Question>, question: Question?) {
        val layoutManager = LinearLayoutManager(activity)
        binding.list.layoutManager = layoutManager
        binding.list.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // The adapter receives a copy of the list, so later changes to the presenter's questions
        // list do not reach it. This fragment is passed as the adapter's click listener.
        binding.list.adapter = QuestionListAdapter(ArrayList(questions), question, this)
    }

    override fun showLoading(loading: Boolean) {
        setSubmitEnabled(!loading)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = this.activity
        val list = activity?.supportFragmentManager?.fragments
        // Fallback candidate only: the first fragment in the activity's manager that is either a
        // null entry or a listener other than this fragment.
        val listener = list?.firstOrNull { it == null || it is QuestionListAdapter.OnQuestionClickListener && it != this@SecurityQuestionSelectionFragment }
        val parentFragment = parentFragment
        val targetFragment = targetFragment

        // The lookup order is parent fragment, target fragment, activity, context, then the
        // fallback above. The first one that implements the listener interface is used.
        val targetListener = when {
            parentFragment is QuestionListAdapter.OnQuestionClickListener -> parentFragment
            targetFragment is QuestionListAdapter.OnQuestionClickListener -> targetFragment
            activity is QuestionListAdapter.OnQuestionClickListener -> activity
            context is QuestionListAdapter.OnQuestionClickListener -> context
            else -> listener
        }
        // A null fallback, or no match at all, throws here, so attaching fails unless some owner
        // implements the listener.
        this.listener = if (targetListener is QuestionListAdapter.OnQuestionClickListener) {
            targetListener
        } else {
            throw IllegalStateException("Listener not found.")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val question: Question? = arguments?.getParcelable(ARG_QUESTION)
        // The question is null when newInstance was given none, and the presenter then chooses the
        // preselection from the loaded values.
        presenter.loadQuestions(question)
    }

    override fun closeScreen() {
        // Removes this fragment first, then pops the back stack.
        removeFragment()
        popBackStack()
    }

    companion object Factory {
        private const val ARG_QUESTION: String = ""

        /**
         * Creates a new instance of [SecurityQuestionSelectionFragment] and sets the arguments.
         *
         * @param previousQuestion The previous question
         * @return The initialized [SecurityQuestionSelectionFragment]
         */
        fun newInstance(previousQuestion: Question?): SecurityQuestionSelectionFragment {
            val fragment = SecurityQuestionSelectionFragment()
            val arguments = Bundle()
            arguments.putParcelable(ARG_QUESTION, previousQuestion)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onQuestionClick(selected: Question) {
        // The pop is requested before the listener is told of the selection.
        popBackStack()
        listener?.onQuestionClick(selected)
    }
}
