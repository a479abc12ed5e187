/*
 * Hosts the multiple objects detector fragment and returns its captured pages to the caller. On a
 * fresh start it rebuilds the option map from the CUSTOM_CONFIGURATION bundle, asks the subclass
 * for a fragment through createFragment and adds it under a fixed tag; after recreation it looks
 * the fragment up by that same tag instead. finishWithResult packs the pages into the result
 * intent, and permission results are forwarded to the fragment.
 */
package io.gallero.sdk.ui.view.multiple_objects

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.RestrictTo
import camera.options.CameraOptionKey
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.view.base.BaseActivity
import multipleobjectsresources.R
import java.io.Serializable

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class BaseMultipleObjectsDetectorActivity : BaseActivity() {

    private lateinit var fragment: BaseMultipleObjectsDetectorFragment

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gallero_sdk_activity_multipleobjects)
        if (savedInstanceState == null) {
            val configurationMap: Map<String, Serializable> = if (intent.hasExtra("CUSTOM_CONFIGURATION")) {
                val arguments: Bundle = intent.getBundleExtra("CUSTOM_CONFIGURATION")!!
                // Only keys known to CameraOptionKey are copied, so unrecognised bundle entries
                // are dropped; a known key that holds null throws on the !! assertion.
                CameraOptionKey.values()
                    .filter { arguments.containsKey(it.key) }
                    .associateTo(HashMap<String, Serializable>()) { bundleKey ->
                        bundleKey.key to arguments.getSerializable(bundleKey.key)!!
                    }
            } else mutableMapOf()

            fragment = createFragment(configurationMap)
            addFragment(R.id.fragmentContainer, fragment, "MultipleObjectsDetectorFragmentTAG")
        } else {
            fragment = supportFragmentManager.findFragmentByTag("MultipleObjectsDetectorFragmentTAG") as BaseMultipleObjectsDetectorFragment
        }
    }

    abstract fun createFragment(scannerConfiguration : Map<String, Serializable>) : BaseMultipleObjectsDetectorFragment

    fun finishWithResult(snappedObjects: List<Page>) {
        val intent = Intent()
        intent.putExtra("rtuResult", snappedObjects.toTypedArray())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Relies on fragment having been assigned in onCreateContent; the varargs array is copied
        // into a new Array through the spread operator.
        fragment.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
    }


}
