/*
 * Dagger module that derives Android service bindings from one Application passed to its
 * constructor. Each provider is @Singleton, so it yields one instance per component. The
 * Application also serves as the Context binding.
 */
package io.gallero.sdk.di

import android.app.ActivityManager
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.preference.PreferenceManager

import javax.inject.Singleton
import io.gallero.sdk.exceptions.base.SdkInjectionException
import dagger.Module
import dagger.Provides
@Module
class AndroidServicesModule(private val application: Application) {

  @Singleton
  @Provides
  fun getActivityManager(): ActivityManager{
    // The lookup may return null or an unexpected type, which the safe cast below turns into
    // SdkInjectionException.
    val systemService = application.getSystemService(Context.ACTIVITY_SERVICE)
    return (systemService as? ActivityManager) ?: throw SdkInjectionException("Could not retrieve ActivityManager")
  }

  @Singleton
  @Provides
  fun getApplication(): Application = application

  @Singleton
  @Provides
  fun getAssets(): AssetManager{
    return application.assets
  }

  @Singleton
  @Provides
  fun getContext(): Context = application

  @Singleton
  @Provides
  fun getDownloadManager(): DownloadManager {
    // A plain cast is used here, so a null or mistyped service fails with a Kotlin cast exception,
    // not SdkInjectionException.
    return application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
  }

  @Singleton
  @Provides
  fun getPackageManager(): PackageManager{
    return application.packageManager
  }

  @Singleton
  @Provides
  fun getResources(): Resources{
    return application.resources
  }

  @Singleton
  @Provides
  fun getSharedPreferences(): SharedPreferences{
    // Returns the application's default preferences file, which is shared with any other code that
    // uses the default.
    return  PreferenceManager.getDefaultSharedPreferences(application)
  }

}
