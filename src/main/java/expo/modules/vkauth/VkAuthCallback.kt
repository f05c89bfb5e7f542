/*
 * Settles the module's pending promise once per VK ID login: success gives a token map,
 * cancellation resolves null, and any other failure rejects with VK_AUTH_FAILED.
 */
package expo.modules.vkauth

import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.VKIDAuthCallback

import expo.modules.kotlin.exception.CodedException

class VkAuthCallback(private val module: VkAuthModule) : VKIDAuthCallback {
  override fun onAuth(accessToken: AccessToken) {
    // Clearing pending before settling lets a later authorize call start; when nothing is pending,
    // the result is dropped.
    val promise = module.pending ?: return
    module.pending = null
    promise.resolve(
      mapOf(
        "accessToken" to accessToken.token,
        "idToken" to accessToken.idToken,
        "userId" to accessToken.userID.toString()
      )
    )
  }

  override fun onFail(fail: VKIDAuthFail) {
    val promise = module.pending ?: return
    module.pending = null
    if (fail is VKIDAuthFail.Canceled) {
      promise.resolve(null)
      return
    }
    promise.reject(CodedException("VK_AUTH_FAILED", fail.description, null))
  }
}
