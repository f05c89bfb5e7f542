/*
 * Records in received the value each bottom-sheet setter was called with, keyed by prop name, and
 * inherits BaseViewManager's handling of shared props such as opacity. It implements both the
 * sheet and the surface interfaces, so one instance can back either delegate. received is never
 * cleared, so a caller that needs a clean record builds a new manager.
 */
package com.facebook.react.viewmanagers

import android.view.View
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.BaseViewManager
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ThemedReactContext

/**
 * Plays the bottom-sheet library's view managers for the tests and the example: it hands itself to
 * a delegate and records what each setter receives.
 */
class SheetViewManager :
  BaseViewManager<View, LayoutShadowNode>(),
  BottomSheetViewManagerInterface<View>,
  BottomSheetSurfaceViewManagerInterface<View> {
  /**
   * A repeat call for the same prop overwrites its entry, so only the last value for each prop is
   * kept.
   */
  val received = mutableMapOf<String, Any?>()

  override fun getName() = "BottomSheet"

  override fun createViewInstance(context: ThemedReactContext) = View(context)

  override fun getShadowNodeClass() = LayoutShadowNode::class.java

  override fun updateExtraData(view: View, extraData: Any?) {}

  override fun setNativeOverlay(view: View, value: Boolean) { received["nativeOverlay"] = value }
  override fun setExtendUnderStatusBar(view: View, value: Boolean) { received["extendUnderStatusBar"] = value }
  /**
   * scrimColor, scrimOpacities and detents are nullable, so a removed prop is recorded as null.
   * The Boolean and Int setters always get a value.
   */
  override fun setScrimColor(view: View, value: Int?) { received["scrimColor"] = value }
  override fun setIndex(view: View, value: Int) { received["index"] = value }
  override fun setModal(view: View, value: Boolean) { received["modal"] = value }
  override fun setScrimOpacities(view: View, value: ReadableArray?) { received["scrimOpacities"] = value }
  override fun setAnimateIn(view: View, value: Boolean) { received["animateIn"] = value }
  override fun setDisableScrollableNegotiation(view: View, value: Boolean) { received["disableScrollableNegotiation"] = value }
  override fun setDetents(view: View, value: ReadableArray?) { received["detents"] = value }
  override fun setAnimateContentHeight(view: View, value: Boolean) { received["animateContentHeight"] = value }
}
