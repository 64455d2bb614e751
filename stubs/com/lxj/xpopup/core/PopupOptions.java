// Stand-in for part of XPopup (com.lxj.xpopup, served by no registry here): the options that
// XPopup.Builder hands to a popup. Written from the project's Builder calls, not from the library.
package com.lxj.xpopup.core;

/**
 * What XPopup.Builder set for one popup; BasePopupView reads it when it shows and dismisses.
 */
public class PopupOptions {
    /** Dim the window behind the popup. */
    public boolean hasShadowBg = true;
    /** A tap on the shadow, outside the popup's content, dismisses it. */
    public boolean dismissOnTouchOutside = true;
    /** The back key dismisses the popup (while it shows, the back key goes to the popup). */
    public boolean dismissOnBackPressed = true;
    /** Kept as given; the stand-in has no drag gesture. */
    public boolean enableDrag = true;
    /** After dismiss() the content is dropped, so a later show() builds it and runs onCreate() again. */
    public boolean isDestroyOnDismiss = false;
    /** Kept as given; the stand-in always shows the popup as a view over the activity's window. */
    public boolean isViewMode = false;
    /** Kept as given; the stand-in has no themes. */
    public boolean isDarkTheme = false;
    /** Navigation bar colour while the popup shows; null leaves the window's colour. */
    public Integer navigationBarColor = null;
}
