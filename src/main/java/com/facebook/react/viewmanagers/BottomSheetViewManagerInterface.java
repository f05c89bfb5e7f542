/*
 * Setters that each bottom-sheet view manager implements, one per prop the delegate recognises;
 * the delegate fills in defaults for the primitive parameters.
 */
package com.facebook.react.viewmanagers;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;

public interface BottomSheetViewManagerInterface<T extends android.view.View> extends com.facebook.react.uimanager.ViewManagerWithGeneratedInterface {
  void setNativeOverlay(T view, boolean value);
  void setExtendUnderStatusBar(T view, boolean value);
  /**
   * Nullable because the delegate passes the converter's result straight through.
   */
  void setScrimColor(T view, @Nullable Integer value);
  void setIndex(T view, int value);
  void setModal(T view, boolean value);
  /**
   * Nullable because the delegate casts arrays without supplying a default.
   */
  void setScrimOpacities(T view, @Nullable ReadableArray value);
  void setAnimateIn(T view, boolean value);
  void setDisableScrollableNegotiation(T view, boolean value);
  void setDetents(T view, @Nullable ReadableArray value);
  void setAnimateContentHeight(T view, boolean value);
}
