// Stand-in for XPopup's entry point (com.lxj.xpopup.XPopup, served by no registry here): the
// Builder with the options the project sets. Written from the project's calls, not from the library.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

object XPopup {

    /** Collects options and hands them to a popup in asCustom(); a null argument leaves the default. */
    class Builder(context: Context) {
        private var hasShadowBg: Boolean? = null
        private var dismissOnTouchOutside: Boolean? = null
        private var dismissOnBackPressed: Boolean? = null
        private var enableDrag: Boolean? = null
        private var isDestroyOnDismiss: Boolean? = null
        private var isViewMode: Boolean? = null
        private var isDarkTheme: Boolean? = null
        private var navigationBarColor: Int? = null

        fun hasShadowBg(value: Boolean?): Builder = apply { hasShadowBg = value }

        fun dismissOnTouchOutside(value: Boolean?): Builder = apply { dismissOnTouchOutside = value }

        fun dismissOnBackPressed(value: Boolean?): Builder = apply { dismissOnBackPressed = value }

        fun enableDrag(value: Boolean): Builder = apply { enableDrag = value }

        fun isDestroyOnDismiss(value: Boolean): Builder = apply { isDestroyOnDismiss = value }

        fun isViewMode(value: Boolean): Builder = apply { isViewMode = value }

        fun isDarkTheme(value: Boolean): Builder = apply { isDarkTheme = value }

        fun navigationBarColor(color: Int): Builder = apply { navigationBarColor = color }

        fun asCustom(popup: BasePopupView): BasePopupView {
            val options = popup.popupOptions
            hasShadowBg?.let { options.hasShadowBg = it }
            dismissOnTouchOutside?.let { options.dismissOnTouchOutside = it }
            dismissOnBackPressed?.let { options.dismissOnBackPressed = it }
            enableDrag?.let { options.enableDrag = it }
            isDestroyOnDismiss?.let { options.isDestroyOnDismiss = it }
            isViewMode?.let { options.isViewMode = it }
            isDarkTheme?.let { options.isDarkTheme = it }
            navigationBarColor?.let { options.navigationBarColor = it }
            return popup
        }
    }
}
