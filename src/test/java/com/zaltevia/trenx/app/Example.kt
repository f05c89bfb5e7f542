package com.zaltevia.trenx.app

import android.app.Activity
import android.content.Intent
import android.view.View
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.viewmanagers.BottomSheetViewManagerDelegate
import com.facebook.react.viewmanagers.SheetViewManager
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.yandex.authsdk.YandexAuthSdkContract
import expo.modules.resttimerfgs.StartParams
import expo.modules.vkauth.VkAuthModule
import expo.modules.yandexauth.YandexAuthModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The example, run by the README's start command and kept out of the test run by its name: it plays
 * the Expo host and the app's activity, signs in with VK and Yandex through the real modules
 * (answering each sign-in screen with a made-up account, or -DvkToken= and -DyandexToken=), turns a
 * map into StartParams and hands BottomSheet props to its delegate, printing each result.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
  @Test
  fun run() {
    val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    val host = activity.appContext
    host.register(VkAuthModule())
    host.register(YandexAuthModule())

    val vk = host.callAsync("VkAuth", "authorize")
    VKID.instance.callback!!.onAuth(AccessToken(System.getProperty("vkToken", "vk-token-1"), "vk-id-token-1", 1001L))
    println("VkAuth.authorize settled with ${vk.result}")

    val yandex = host.callAsync("YandexAuth", "authorize")
    val answer = Intent().putExtra(YandexAuthSdkContract.EXTRA_TOKEN, System.getProperty("yandexToken", "y-token-1"))
    shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, answer)
    println("YandexAuth.authorize settled with ${yandex.result}")

    val params = host.toRecord(StartParams::class, mapOf("endAtMs" to 1.8e12, "titleOngoing" to "Rest", "bodyOngoing" to "1:30 left"))
    println("StartParams: endAtMs=${params.endAtMs} leadAtMs=${params.leadAtMs} titleOngoing=${params.titleOngoing} bodyOngoing=${params.bodyOngoing} titleDone=${params.titleDone}")

    val manager = SheetViewManager()
    val view = View(activity)
    val props = listOf("index" to 1.7, "modal" to true, "animateIn" to null, "detents" to JavaOnlyArray.of(0.4, 0.9), "opacity" to 0.8)
    val delegate = BottomSheetViewManagerDelegate(manager)
    props.forEach { (name, value) -> delegate.setProperty(view, name, value) }
    println("BottomSheet setters received ${manager.received}; view alpha ${view.alpha}")
  }
}
