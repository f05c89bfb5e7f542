/*
 * Checks that BottomSheetViewManagerDelegate routes each bottom-sheet prop to the matching setter
 * of a recording SheetViewManager, converting the value on the way. Props it does not own go to
 * the base delegate, which applies them to a plain View. Each test builds a delegate around the
 * shared manager and feeds props through the set helper, then compares manager.received with the
 * expected map and reads view.alpha for the base prop. The surface test expects
 * BottomSheetSurfaceViewManagerDelegate to pass index and modal to the base delegate instead of
 * the setters.
 */
package com.facebook.react.viewmanagers

import android.view.View
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.uimanager.BaseViewManagerDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BottomSheetViewManagerDelegateTest {
  private val view = View(RuntimeEnvironment.getApplication())
  private val manager = SheetViewManager()

  /**
   * Feeds the props in the order given, all against the one view, so a later prop with the same
   * name replaces what the setter recorded before.
   */
  private fun BaseViewManagerDelegate<View, *>.set(vararg props: Pair<String, Any?>) =
    props.forEach { (name, value) -> setProperty(view, name, value) }

  @Test
  fun `each prop reaches its setter and base props reach the view`() {
    val detents = JavaOnlyArray.of(0.5, 1.0)
    val opacities = JavaOnlyArray.of(0.0, 0.4)
    // Numbers arrive as Double, as JS numbers do. scrimColor is an ARGB Int widened to Double, and
    // the expected map wants the same Int back. unknownProp matches no setter, so it must not
    // appear in received and must not throw.
    BottomSheetViewManagerDelegate(manager).set(
      "nativeOverlay" to true, "extendUnderStatusBar" to true, "scrimColor" to 0xff102030.toInt().toDouble(),
      "index" to 1.0, "modal" to true, "scrimOpacities" to opacities, "animateIn" to false,
      "disableScrollableNegotiation" to true, "detents" to detents, "animateContentHeight" to false,
      "opacity" to 0.5, "unknownProp" to 1.0,
    )
    assertEquals(
      mapOf(
        "nativeOverlay" to true, "extendUnderStatusBar" to true, "scrimColor" to 0xff102030.toInt(),
        "index" to 1, "modal" to true, "scrimOpacities" to opacities, "animateIn" to false,
        "disableScrollableNegotiation" to true, "detents" to detents, "animateContentHeight" to false,
      ),
      manager.received,
    )
    // opacity belongs to the base delegate, which sets the view's alpha: 0.5 as a Double arrives
    // as 0.5f.
    assertEquals(0.5f, view.alpha)
  }

  @Test
  fun `removed props give their defaults and a numeric index is truncated`() {
    val delegate = BottomSheetViewManagerDelegate(manager)
    // A null value means the prop was removed. The test expects false for most Booleans but true
    // for animateIn and animateContentHeight, 0 for index, and null for the nullable props.
    delegate.set(
      "nativeOverlay" to null, "extendUnderStatusBar" to null, "scrimColor" to null, "index" to null,
      "modal" to null, "scrimOpacities" to null, "animateIn" to null,
      "disableScrollableNegotiation" to null, "detents" to null, "animateContentHeight" to null,
    )
    assertEquals(
      mapOf(
        "nativeOverlay" to false, "extendUnderStatusBar" to false, "scrimColor" to null, "index" to 0,
        "modal" to false, "scrimOpacities" to null, "animateIn" to true,
        "disableScrollableNegotiation" to false, "detents" to null, "animateContentHeight" to true,
      ),
      manager.received,
    )
    // 2.7 must arrive as 2, so the index is truncated, not rounded to 3.
    delegate.set("index" to 2.7)
    assertEquals(2, manager.received["index"])
  }

  @Test
  fun `the surface gives every prop to the base delegate`() {
    // The surface delegate owns none of the sheet setters, so index and modal leave received empty
    // while opacity still reaches alpha.
    BottomSheetSurfaceViewManagerDelegate(manager).set("opacity" to 0.25, "index" to 1.0, "modal" to true)
    assertEquals(0.25f, view.alpha)
    assertTrue(manager.received.isEmpty())
  }
}
