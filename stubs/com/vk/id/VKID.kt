// Stand-in for the VK ID SDK, a sign-in service that no registry here serves. authorize keeps the
// callback of the sign-in in flight; whoever plays the VK sign-in screen answers it. It makes up no
// token and answers nothing by itself.
package com.vk.id

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams

class VKID private constructor(context: Context) {
  /** The callback of the sign-in in flight, for the sign-in screen to answer. */
  var callback: VKIDAuthCallback? = null
    private set

  fun authorize(lifecycleOwner: LifecycleOwner, callback: VKIDAuthCallback, params: VKIDAuthParams) {
    this.callback = callback
  }

  companion object {
    private var initialized: VKID? = null

    val instance: VKID
      get() = checkNotNull(initialized) { "VKID.init was not called" }

    fun init(context: Context) {
      initialized = VKID(context)
    }
  }
}

class AccessToken(val token: String, val idToken: String?, val userID: Long)

sealed class VKIDAuthFail(val description: String) {
  class Canceled(description: String) : VKIDAuthFail(description)

  class Failed(description: String) : VKIDAuthFail(description)
}
