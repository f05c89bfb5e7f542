/*
 * Routes bottom-sheet surface props from React Native to its view manager; there are no
 * surface-specific props here, so every property name falls through to the base delegate's generic
 * view handling.
 */
package com.facebook.react.viewmanagers;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class BottomSheetSurfaceViewManagerDelegate<T extends android.view.View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & BottomSheetSurfaceViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public BottomSheetSurfaceViewManagerDelegate(U viewManager) {
   super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
  switch (propName) {
    default:
      super.setProperty(view, propName, value);
  }
  }
}
