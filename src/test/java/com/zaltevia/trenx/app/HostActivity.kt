package com.zaltevia.trenx.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.HostPromise
import expo.modules.kotlin.exception.CodedException

/**
 * Plays the app's React Native activity for the tests and the example: a LifecycleOwner that is the
 * Expo host's current activity and forwards its results and its destruction to the host.
 */
class HostActivity : Activity(), LifecycleOwner {
  val appContext = AppContext()

  override val lifecycle =
    object : Lifecycle() {
      override val currentState = State.RESUMED

      override fun addObserver(observer: LifecycleObserver) {}

      override fun removeObserver(observer: LifecycleObserver) {}
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    appContext.currentActivity = this
  }

  @Deprecated("Forwards results as React Native's activity does")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    appContext.onActivityResult(this, requestCode, resultCode, data)
  }

  override fun onDestroy() {
    appContext.onActivityDestroys()
    super.onDestroy()
  }
}

/** What a promise that the tests expect to be rejected was rejected with. */
val HostPromise.error get() = result!!.exceptionOrNull() as CodedException
