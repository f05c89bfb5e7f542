/*
 * Exposes an async authorize function that launches VK ID login from the current activity and
 * parks its promise in pending. The promise stays there until VkAuthCallback or activity
 * destruction settles it. Only one login runs at a time, and a second call rejects with
 * IN_PROGRESS.
 */
package expo.modules.vkauth

import androidx.lifecycle.LifecycleOwner

import com.vk.id.VKID
import com.vk.id.auth.VKIDAuthParams

import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class VkAuthModule : Module() {
  var pending: Promise? = null

  override fun definition() = ModuleDefinition {
    Name("VkAuth")

    AsyncFunction("authorize") { promise: Promise ->
      val activity = appContext.currentActivity
      if (activity == null) {
        promise.reject(CodedException("NO_ACTIVITY", "No current activity", null))
        return@AsyncFunction
      }
      if (pending != null) {
        promise.reject(CodedException("IN_PROGRESS", "Authorization already in progress", null))
        return@AsyncFunction
      }
      val lifecycleOwner = activity as? LifecycleOwner
      if (lifecycleOwner == null) {
        promise.reject(CodedException("NO_LIFECYCLE", "Activity is not a LifecycleOwner", null))
        return@AsyncFunction
      }

      // If reading VKID.instance throws, the SDK is first initialised with the application
      // context.
      if (runCatching { VKID.instance }.isFailure) {
        VKID.init(activity.applicationContext)
      }

      // Stored before launch so the callback can find the promise.
      pending = promise
      try {
        VKID.instance.authorize(
          lifecycleOwner,
          VkAuthCallback(this@VkAuthModule),
          VKIDAuthParams.Builder().apply { scopes = setOf("email") }.build()
        )
      } catch (e: Exception) {
        // Clearing pending after a launch failure keeps later calls from being rejected as in
        // progress.
        pending = null
        promise.reject(CodedException("VK_AUTH_FAILED", e.message ?: "Failed to launch VK auth", e))
      }
    }

    // Activity destroyed mid-flow: resolve any pending authorization with null.
    OnActivityDestroys {
      pending?.resolve(null)
      pending = null
    }
  }
}
