/*
 * Maps bottom-sheet prop names sent from JavaScript to typed setters on the view manager.
 * setProperty switches on the name, converts the raw value to the setter's type with a default
 * when it is null, and hands unknown names to the base delegate.
 */
package com.facebook.react.viewmanagers;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class BottomSheetViewManagerDelegate<T extends android.view.View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & BottomSheetViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public BottomSheetViewManagerDelegate(U viewManager) {
   super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
  switch (propName) {
      case "nativeOverlay":
        // A null value means the prop was cleared or never set, so it resets to false rather than
        // failing on the unboxing cast.
        mViewManager.setNativeOverlay(view, value == null ? false : (boolean) value);
        break;
      case "extendUnderStatusBar":
        mViewManager.setExtendUnderStatusBar(view, value == null ? false : (boolean) value);
        break;
      case "scrimColor":
        // Colors go through ColorPropConverter with the view's context, so the setter receives an
        // Integer rather than the raw value.
        mViewManager.setScrimColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      case "index":
        // Numbers arrive as Double; intValue truncates toward zero, so 2.9 becomes 2, and null
        // becomes 0.
        mViewManager.setIndex(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "modal":
        mViewManager.setModal(view, value == null ? false : (boolean) value);
        break;
      case "scrimOpacities":
        // Arrays are cast without a default, so null reaches the setter, which declares it
        // nullable.
        mViewManager.setScrimOpacities(view, (ReadableArray) value);
        break;
      case "animateIn":
        // Unlike the other booleans, animateIn and animateContentHeight default to true when null.
        mViewManager.setAnimateIn(view, value == null ? true : (boolean) value);
        break;
      case "disableScrollableNegotiation":
        mViewManager.setDisableScrollableNegotiation(view, value == null ? false : (boolean) value);
        break;
      case "detents":
        mViewManager.setDetents(view, (ReadableArray) value);
        break;
      case "animateContentHeight":
        mViewManager.setAnimateContentHeight(view, value == null ? true : (boolean) value);
        break;
    // Names not handled above, such as common layout and style props, go to the base delegate.
    default:
      super.setProperty(view, propName, value);
  }
  }
}
