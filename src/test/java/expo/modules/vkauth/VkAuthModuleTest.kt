/*
 * Drives VkAuthModule's authorize through AppContext on a Robolectric HostActivity. It plays the
 * VK sign-in screen by calling the callback that VKID kept. Tests cover a success, a cancel, a
 * failure, a second call while one is pending, a missing activity or lifecycle, and the activity
 * being destroyed mid-call. Each promise is read through HostPromise.result, which stays null
 * until it is settled.
 */
package expo.modules.vkauth

import android.app.Activity
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.zaltevia.trenx.app.HostActivity
import com.zaltevia.trenx.app.error
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VkAuthModuleTest {
  private val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
  /**
   * The module is registered before any call, because callAsync looks modules up by name with
   * getValue and throws for an unknown one.
   */
  private val host = controller.get().appContext.also { it.register(VkAuthModule()) }

  private fun authorize() = host.callAsync("VkAuth", "authorize")

  /** Plays the VK sign-in screen: the callback of the sign-in in flight. */
  private val screen get() = VKID.instance.callback!!

  @Test
  fun `an answer resolves the tokens and the user id as text, once`() {
    val promise = authorize()
    screen.onAuth(AccessToken("vk-token", "vk-id-token", 42L))
    // HostPromise keeps whatever it was last given, so this passes only if the module settles just
    // once and ignores the second answer.
    screen.onAuth(AccessToken("other", null, 7L))
    assertEquals(
      mapOf("accessToken" to "vk-token", "idToken" to "vk-id-token", "userId" to "42"),
      promise.result!!.getOrThrow(),
    )
  }

  @Test
  fun `a cancel resolves null and another failure rejects with its description`() {
    val cancelled = authorize()
    screen.onFail(VKIDAuthFail.Canceled("closed"))
    assertNull(cancelled.result!!.getOrThrow())

    val failed = authorize()
    screen.onFail(VKIDAuthFail.Failed("no network"))
    assertEquals("VK_AUTH_FAILED", failed.error.code)
    assertEquals("no network", failed.error.message)
  }

  @Test
  fun `calls are rejected while one is pending, without an activity, or without a lifecycle`() {
    // This call is left pending, so the next one is refused with IN_PROGRESS.
    authorize()
    assertEquals("IN_PROGRESS", authorize().error.code)

    host.currentActivity = null
    assertEquals("NO_ACTIVITY", authorize().error.code)

    // A plain Activity is not a LifecycleOwner, which is the case that yields NO_LIFECYCLE.
    val plain = AppContext().also { it.register(VkAuthModule()) }
    plain.currentActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
    assertEquals("NO_LIFECYCLE", plain.callAsync("VkAuth", "authorize").error.code)
  }

  @Test
  fun `the activity's destruction resolves a pending call with null`() {
    val promise = authorize()
    // destroy runs HostActivity.onDestroy, which forwards to AppContext.onActivityDestroys and
    // from there to the module.
    controller.destroy()
    assertNull(promise.result!!.getOrThrow())
  }
}
