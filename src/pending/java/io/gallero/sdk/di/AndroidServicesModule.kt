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

import aj.f_2
import io.gallero.sdk.exceptions.base.SdkInjectionException
import p6.h_2
import p6.i_2

@h_2
class AndroidServicesModule(private val application: Application) {

  @f_2
  @i_2
  fun getActivityManager(): ActivityManager{
    val systemService = application.getSystemService(Context.ACTIVITY_SERVICE)
    // The safe cast turns a missing or wrong-typed service into SdkInjectionException.
    return (systemService as? ActivityManager) ?: throw SdkInjectionException("Could not retrieve ActivityManager")
  }

  @f_2
  @i_2
  fun getApplication(): Application = application

  @f_2
  @i_2
  fun getAssets(): AssetManager{
    return application.assets
  }

  @f_2
  @i_2
  fun getContext(): Context = application

  @f_2
  @i_2
  fun getDownloadManager(): DownloadManager {
    // Unlike getActivityManager, a missing service here fails as a cast, not as
    // SdkInjectionException.
    return application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
  }

  @f_2
  @i_2
  fun getPackageManager(): PackageManager{
    return application.packageManager
  }

  @f_2
  @i_2
  fun getResources(): Resources{
    return application.resources
  }

  @f_2
  @i_2
  fun getSharedPreferences(): SharedPreferences{
    // The application's default preferences file.
    return  PreferenceManager.getDefaultSharedPreferences(application)
  }

}
