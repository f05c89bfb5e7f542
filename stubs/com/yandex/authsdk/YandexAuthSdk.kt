// Stand-in for the Yandex auth SDK, a sign-in service that no registry here serves. It builds no
// sign-in screen and makes up no token: createIntent names the screen, and parseResult reads the
// answer of whoever plays it, a token or an error in the extras below.
package com.yandex.authsdk

import android.app.Activity
import android.content.Context
import android.content.Intent

class YandexAuthOptions(val context: Context)

class YandexAuthLoginOptions

class YandexAuthSdk private constructor(options: YandexAuthOptions) {
  val contract = YandexAuthSdkContract()

  companion object {
    fun create(options: YandexAuthOptions) = YandexAuthSdk(options)
  }
}

class YandexAuthSdkContract {
  fun createIntent(context: Context, options: YandexAuthLoginOptions) = Intent(ACTION_LOGIN)

  fun parseResult(resultCode: Int, data: Intent?): YandexAuthResult {
    val token = data?.getStringExtra(EXTRA_TOKEN)
    val error = data?.getStringExtra(EXTRA_ERROR)
    return when {
      resultCode != Activity.RESULT_OK -> YandexAuthResult.Cancelled
      token != null -> YandexAuthResult.Success(YandexAuthToken(token))
      error != null -> YandexAuthResult.Failure(YandexAuthException(error))
      else -> YandexAuthResult.Cancelled
    }
  }

  companion object {
    const val ACTION_LOGIN = "com.yandex.authsdk.LOGIN"
    const val EXTRA_TOKEN = "token"
    const val EXTRA_ERROR = "error"
  }
}

class YandexAuthToken(val value: String)

class YandexAuthException(message: String) : Exception(message)

sealed class YandexAuthResult {
  class Success(val token: YandexAuthToken) : YandexAuthResult()

  class Failure(val exception: YandexAuthException) : YandexAuthResult()

  object Cancelled : YandexAuthResult()
}
