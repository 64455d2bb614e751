package popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * Builder for custom popups; hands each option on to XPopup.Builder.
 */
class PopupBuilder {

    class Builder(context: Context) {
        private val builder = XPopup.Builder(context)

        fun hasShadowBg(hasShadowBg: Boolean): Builder {
            builder.hasShadowBg(hasShadowBg)
            return this
        }

        fun dismissOnTouchOutside(dismissOnTouchOutside: Boolean): Builder {
            builder.dismissOnTouchOutside(dismissOnTouchOutside)
            return this
        }

        fun isDestroyOnDismiss(isDestroyOnDismiss: Boolean): Builder {
            builder.isDestroyOnDismiss(isDestroyOnDismiss)
            return this
        }

        fun isDarkTheme(isDarkTheme: Boolean): Builder {
            builder.isDarkTheme(isDarkTheme)
            return this
        }

        fun isViewMode(isViewMode: Boolean): Builder {
            builder.isViewMode(isViewMode)
            return this
        }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            return builder.asCustom(popupView)
        }
    }
}
