/*
 * Marker contract for bottom-sheet surface managers; it declares no setters.
 */
package com.facebook.react.viewmanagers;

public interface BottomSheetSurfaceViewManagerInterface<T extends android.view.View> extends com.facebook.react.uimanager.ViewManagerWithGeneratedInterface {
}
