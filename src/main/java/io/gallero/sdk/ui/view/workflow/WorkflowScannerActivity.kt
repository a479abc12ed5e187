/*
 * Hosts the workflow camera screen. On first creation it reads a camera configuration bundle, a
 * Parcelable Workflow and a map of custom step-to-processor classes from the launching Intent, and
 * builds a WorkflowCameraFragment from them. After recreation it finds that fragment again by tag,
 * and it forwards back presses and permission results to it. finishWithResult packs the workflow
 * and step results into a RESULT_OK Intent. WorkflowContract builds the launch Intent through
 * createWorkflowIntent and parses the returned Intent into a Result.
 */
package io.gallero.sdk.ui.view.workflow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.camera.config.CameraConfig
import app.camera.config.WorkflowItem
import app.contract.ResultContract
import app.annotations2.Provider
import io.gallero.sdk.R
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui.ActivityResult
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.entity.workflow.Workflow
import io.gallero.sdk.ui.entity.workflow.WorkflowStep
import io.gallero.sdk.ui.entity.workflow.WorkflowStepProcessor
import io.gallero.sdk.ui.entity.workflow.WorkflowStepResult
import io.gallero.sdk.ui.view.base.BaseActivity
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import java.io.Serializable
import check.CameraReadyCheck

class WorkflowScannerActivity : BaseActivity(), Provider<AppComponent> {

    private lateinit var workflowFragment: WorkflowCameraFragment

    /**
     * Built on the first provide() call and reused afterwards, so the SDK component is looked up
     * once per activity instance.
     */
    private val sdkUIComponent by lazy {
        ApplicationComponent.builder()
            .setApplicationModule(GalleroSDK(application).sdkComponentOrNull)
            .build()
    }

    override val sdkState: CameraPermissionChecker = CameraReadyCheck()

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gallero_sdk_activity_workflow_camera)

        // Only a fresh start builds a new fragment. After recreation the fragment is taken from
        // the fragment manager by the same "CameraFragmentTAG" tag used when it was added.
        if (savedInstanceState == null) {
            var customConfiguration: Map<String, Serializable> = mutableMapOf()
            var customScanners = HashMap<Class<out WorkflowStep>, Class<out WorkflowStepProcessor>>()
            // Keeps only bundle keys that match a WorkflowItem key and drops any other entries.
            // Without the bundle the configuration map stays empty.
            intent.getBundleExtra("CUSTOM_CONFIGURATION")?.let { bundle ->
                customConfiguration = HashMap<String, Serializable>().apply {
                    WorkflowItem.values().filter { bundle.containsKey(it.key) }.forEach {
                        this[it.key] = bundle.getSerializable(it.key) as Serializable
                    }
                }
            }
            lateinit var workflow: Workflow
            // createWorkflowIntent always writes the WORKFLOW and CUSTOM_WORKFLOW_SCANNERS extras
            // read here.
            intent.takeIf { it.hasExtra(WORKFLOW) }?.let {
                workflow = it.getParcelableExtra<Workflow>(WORKFLOW) as Workflow
            }

            // Without this extra the custom scanner map stays empty, so the fragment receives no
            // custom processors.
            intent.takeIf { it.hasExtra(CUSTOM_WORKFLOW_SCANNERS) }?.let {
                customScanners = it.getSerializableExtra(
                    CUSTOM_WORKFLOW_SCANNERS
                ) as HashMap<Class<out WorkflowStep>, Class<out WorkflowStepProcessor>>
            }

            workflowFragment = WorkflowCameraFragment.newInstance(customConfiguration, workflow, customScanners)
            addFragment(R.id.fragmentContainer, workflowFragment, "CameraFragmentTAG")
        } else {
            workflowFragment = supportFragmentManager.findFragmentByTag("CameraFragmentTAG") as WorkflowCameraFragment
        }
    }

    /**
     * Writes the workflow under WORKFLOW_EXTRA and the step results as a Parcelable list under
     * "rtuResult", the two keys that WorkflowContract.parseResult reads back, then closes with
     * RESULT_OK.
     */
    fun finishWithResult(workflowResult: WorkflowResult.FinishWorkflow) {
        val intent = Intent()
        intent.apply {
            putExtra(WORKFLOW_EXTRA, workflowResult.workflow)
            putParcelableArrayListExtra("rtuResult", ArrayList(workflowResult.workflowResults))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun provide(): AppComponent {
        return sdkUIComponent
    }

    fun pauseCamera() {
        workflowFragment.playSuccessBeep()
    }

    /**
     * The fragment handles the cancel before the default back handling runs.
     */
    override fun onBackPressed() {
        workflowFragment.onCancelClickedInternal()
        super.onBackPressed()
    }

    /**
     * super.onCreate is not called directly here but from inside onCreateContent, so the lint
     * check for the missing super call is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateChecked(savedInstanceState)
    }

    /**
     * The fragment gets permission results after the base activity has seen them.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        workflowFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * As the ResultCallback, the companion's create delegates to WorkflowContract.parseResult, so
     * both result paths build the same Result.
     */
    companion object : BaseActivity.ResultCallback<Result> {

        @JvmStatic
        override fun create(resultCode: Int, data: Intent?): Result = WorkflowContract().parseResult(resultCode, data)

        @JvmStatic
        fun start(context: Context) {
            sendForceCloseBroadcast(context, WorkflowScannerActivity::class.java)
        }

        /**
         * @deprecated Migrate to new AndroidX Result API. Please see [ResultContract].
         */
        @JvmStatic
        @Deprecated("Migrate to new AndroidX Result API. Please see ResultContract.")
        fun createWorkflowIntent(
            context: Context,
            documentScannerConfiguration: CameraConfig,
            workflow: Workflow,
            workflowScanners: HashMap<Class<out WorkflowStep>, Class<out WorkflowStepProcessor>> = HashMap()
        ): Intent {
            // Each configuration value goes into a nested Bundle under "CUSTOM_CONFIGURATION". On
            // the receiving side only keys that match a WorkflowItem are kept.
            return Intent(context, WorkflowScannerActivity::class.java).apply {
                val configBundle = Bundle().apply {
                    documentScannerConfiguration.values.forEach { entry: Map.Entry<String, Serializable?> ->
                        putSerializable(
                            entry.key,
                            entry.value
                        )
                    }
                }
                putExtra("CUSTOM_CONFIGURATION", configBundle)
                putExtra(WORKFLOW, workflow)
                putExtra(CUSTOM_WORKFLOW_SCANNERS, workflowScanners)
            }
        }

        private const val WORKFLOW = "WORKFLOW"
        private const val CUSTOM_WORKFLOW_SCANNERS = "CUSTOM_WORKFLOW_SCANNERS"
        private const val WORKFLOW_EXTRA: String = "WORKFLOW_EXTRA"
    }

    data class InputParams(
        val configuration: CameraConfig,
        val workflow: Workflow,
        val workflowScanners: HashMap<Class<out WorkflowStep>, Class<out WorkflowStepProcessor>> = HashMap()
    )

    data class Result(
        override val resultCode: Int,
        override val result: List<WorkflowStepResult>?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized: Boolean,
        val workflow: Workflow?
    ) : ActivityResult<List<WorkflowStepResult>>

    class WorkflowContract : ResultContract<InputParams, Result>() {
        override fun createIntent(context: Context, input: InputParams): Intent =
            WorkflowScannerActivity.createWorkflowIntent(context, input.configuration, input.workflow, input.workflowScanners)

        /**
         * Step results are read only for RESULT_OK with a non-null Intent, and any other code
         * gives a null result. Result codes 501 and 502 set isLicenseInvalid and
         * sdkIsNotInitialized respectively; for example, code 501 yields Result(501, null, true,
         * false, workflow). The workflow is read whenever an Intent is present, whatever the code.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            val result = if (resultCode == Activity.RESULT_OK && intent != null)
                intent.getParcelableArrayListExtra<WorkflowStepResult>("rtuResult")!!
            else
                null

            return Result(
                resultCode,
                result,
                resultCode == 501,
                resultCode == 502,
                intent?.getParcelableExtra(WORKFLOW_EXTRA)
            )
        }
    }
}
