package dagger.hilt.android

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.Contexts
import dagger.hilt.EntryPoints

/**
 * Accessors for entry points of the components behind activities, fragments, views and the
 * application context.
 */
@Suppress("unused")
object e_2 {
  /**
   * Reified form: the entry point class comes from the type argument at the call site, then the
   * call is handed to b.
   */
  inline fun <reified T> a(activity: Activity): T {
    return b(activity, T::class.java)
  }

  /**
   * JvmStatic lets Java callers write e_2.b(...) without going through INSTANCE.
   */
  @JvmStatic
  fun <T> b(activity: Activity, entryPoint: Class<T>): T {
    return EntryPoints.get(activity, entryPoint)
  }

  inline fun <reified T> c(context: Context): T {
    return d(context, T::class.java)
  }

  @JvmStatic
  fun <T> d(context: Context, entryPoint: Class<T>): T {
    // The lookup goes through applicationContext, so an activity or service context resolves the
    // same entry point as the application.
    return EntryPoints.get(Contexts.getApplication(context.applicationContext), entryPoint)
  }

  inline fun <reified T> e(fragment: Fragment): T {
    return f(fragment, T::class.java)
  }

  @JvmStatic
  fun <T> f(fragment: Fragment, entryPoint: Class<T>): T {
    return EntryPoints.get(fragment, entryPoint)
  }

  inline fun <reified T> g(view: View): T {
    return h(view, T::class.java)
  }

  @JvmStatic
  fun <T> h(view: View, entryPoint: Class<T>): T {
    return EntryPoints.get(view, entryPoint)
  }
}
