/*
 * Drives YandexAuthModule's authorize through AppContext on a Robolectric HostActivity. It plays
 * the Yandex sign-in screen by answering the activity that authorize started. Robolectric delivers
 * each answer to HostActivity.onActivityResult, which hands it to AppContext and on to every
 * module's activity-result listener. Tests cover token, cancel and error answers, a result for
 * another request code, a launch that throws, and destruction while a call is pending.
 */
package expo.modules.yandexauth

import android.app.Activity
import android.content.Intent
import com.yandex.authsdk.YandexAuthSdkContract
import com.zaltevia.trenx.app.HostActivity
import com.zaltevia.trenx.app.error
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YandexAuthModuleTest {
  private val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
  private val activity = controller.get().also { it.appContext.register(YandexAuthModule()) }

  private fun authorize() = activity.appContext.callAsync("YandexAuth", "authorize")

  /** Plays the sign-in screen: answers the intent that authorize started. */
  private fun answer(resultCode: Int, extra: String? = null, value: String? = null) {
    // Removes the recorded start from Robolectric's queue, so each answer uses up the launch of
    // one authorize call.
    val started = shadowOf(activity).nextStartedActivityForResult
    // A cancel names no extra. parseResult returns Cancelled for any code but RESULT_OK, whatever
    // the extras hold.
    shadowOf(activity).receiveResult(started.intent, resultCode, Intent().putExtra(extra, value))
  }

  @Test
  fun `a signed-in answer resolves the access token`() {
    val promise = authorize()
    // The module launches with request code 9401. A result with any other code is left alone, as a
    // later test checks.
    assertEquals(9401, shadowOf(activity).peekNextStartedActivityForResult().requestCode)
    answer(Activity.RESULT_OK, YandexAuthSdkContract.EXTRA_TOKEN, "y-token")
    assertEquals(mapOf("accessToken" to "y-token"), promise.result!!.getOrThrow())
  }

  @Test
  fun `a cancel resolves null and a failure rejects with its message`() {
    val cancelled = authorize()
    answer(Activity.RESULT_CANCELED)
    assertNull(cancelled.result!!.getOrThrow())

    val failed = authorize()
    // RESULT_OK with only an error extra becomes a Failure, which the module rejects with
    // YANDEX_AUTH_FAILED and the error text as the message.
    answer(Activity.RESULT_OK, YandexAuthSdkContract.EXTRA_ERROR, "account blocked")
    assertEquals("YANDEX_AUTH_FAILED", failed.error.code)
    assertEquals("account blocked", failed.error.message)
  }

  @Test
  fun `another request code leaves the call pending and a second call is rejected`() {
    val promise = authorize()
    // A result for request code 1 is not the module's, so the promise stays unsettled and the call
    // stays pending.
    activity.appContext.onActivityResult(activity, 1, Activity.RESULT_OK, null)
    assertNull(promise.result)
    assertEquals("IN_PROGRESS", authorize().error.code)

    activity.appContext.currentActivity = null
    assertEquals("NO_ACTIVITY", authorize().error.code)
  }

  @Test
  fun `a launch that throws rejects and a new call is accepted`() {
    // With checkActivities on, starting an intent that no activity resolves throws. The module
    // must turn that into a rejection and clear its pending state, or the next call would get
    // IN_PROGRESS.
    shadowOf(activity.application).checkActivities(true)
    assertEquals("YANDEX_AUTH_FAILED", authorize().error.code)
    shadowOf(activity.application).checkActivities(false)
    val promise = authorize()
    answer(Activity.RESULT_CANCELED)
    assertNull(promise.result!!.getOrThrow())
  }

  @Test
  fun `the activity's destruction resolves a pending call with null`() {
    val promise = authorize()
    // Destroying the activity reaches the module's destroy listener through
    // HostActivity.onDestroy, and the pending promise resolves null.
    controller.destroy()
    assertNull(promise.result!!.getOrThrow())
  }
}
