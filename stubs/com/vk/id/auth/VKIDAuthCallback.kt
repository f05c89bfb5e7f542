// Stand-in for the VK ID SDK's sign-in callback and parameters (see com.vk.id.VKID).
package com.vk.id.auth

import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail

interface VKIDAuthCallback {
  fun onAuth(accessToken: AccessToken)

  fun onFail(fail: VKIDAuthFail)
}

class VKIDAuthParams private constructor(val scopes: Set<String>) {
  class Builder {
    var scopes: Set<String> = emptySet()

    fun build() = VKIDAuthParams(scopes)
  }
}
