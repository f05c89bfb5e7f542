/*
 * Exposes an async authorize call to JavaScript that opens the Yandex login screen and settles its
 * promise when the activity result comes back. The promise waits in pending from launch until
 * OnActivityResult, so only one login runs at a time. The SDK is created on the first call and
 * kept, because the result handler parses with that same contract.
 */
package expo.modules.yandexauth

import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthResult
import com.yandex.authsdk.YandexAuthSdk
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

/**
 * Tags the launch so OnActivityResult ignores results from other requests.
 */
private const val REQUEST_CODE = 9401

class YandexAuthModule : Module() {
  private var pending: Promise? = null
  private var sdk: YandexAuthSdk? = null

  override fun definition() =
    ModuleDefinition {
      Name("YandexAuth")

      AsyncFunction("authorize") { promise: Promise ->
        val activity =
          appContext.currentActivity
            ?: run {
              promise.reject(CodedException("NO_ACTIVITY", "No current activity", null))
              return@AsyncFunction
            }
        // Rejecting here keeps pending from being replaced, which would leave the first promise
        // never settled.
        if (pending != null) {
          promise.reject(CodedException("IN_PROGRESS", "Authorization already in progress", null))
          return@AsyncFunction
        }
        val currentSdk =
          sdk ?: YandexAuthSdk.create(
            YandexAuthOptions(
              context = activity.applicationContext,
            ),
          ).also { sdk = it }
        pending = promise
        try {
          activity.startActivityForResult(
            currentSdk.contract.createIntent(
              activity,
              YandexAuthLoginOptions(),
            ),
            REQUEST_CODE,
          )
        } catch (e: Exception) {
          // Cleared so that a failed launch does not make later calls fail with IN_PROGRESS.
          pending = null
          promise.reject(CodedException("YANDEX_AUTH_FAILED", e.message ?: "Failed to launch Yandex auth", e))
        }
      }

      OnActivityResult { _, payload ->
        if (payload.requestCode != REQUEST_CODE) {
          return@OnActivityResult
        }
        val promise = pending ?: return@OnActivityResult
        // Cleared before parsing, so a new call is allowed even if parsing throws.
        pending = null
        try {
          when (val result = sdk?.contract?.parseResult(payload.resultCode, payload.data)) {
            is YandexAuthResult.Success ->
              promise.resolve(mapOf("accessToken" to result.token.value))
            is YandexAuthResult.Failure ->
              promise.reject(
                CodedException(
                  "YANDEX_AUTH_FAILED",
                  result.exception.message ?: "Yandex auth failed",
                  result.exception,
                ),
              )
            is YandexAuthResult.Cancelled -> promise.resolve(null)
            // Reached when sdk was never created; like cancellation, it resolves to null instead
            // of rejecting.
            null -> promise.resolve(null)
          }
        } catch (e: Exception) {
          promise.reject(CodedException("YANDEX_AUTH_FAILED", e.message ?: "Failed to parse Yandex auth result", e))
        }
      }

      // Settles a waiting promise with null, so the caller is not left waiting and later calls are
      // not refused as IN_PROGRESS.
      OnActivityDestroys {
        pending?.resolve(null)
        pending = null
      }
    }
}
