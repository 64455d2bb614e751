// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, served by no registry here). Written from
// the project's popups and their callers, not from the library. Java, so that Kotlin callers can
// use both `isShow` / `activity` / `popupImplView` and the getter calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * A popup shown as a full-size overlay on the host activity's decor view. show() attaches it (with
 * a dim background when the options ask for one), runs onCreate() the first time, then
 * doShowAnimation(), onShow() and doAfterShow(); dismiss() detaches it and runs onDismiss().
 * CenterPopupView and BottomPopupView inflate getImplLayoutId() into it; a direct subclass lays
 * out its own content.
 */
public class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    /** Set by XPopup.Builder.asCustom. */
    public final PopupOptions popupOptions = new PopupOptions();

    private final int implGravity;
    private View implView;
    private boolean created;
    private boolean showing;
    private Integer savedNavigationBarColor;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        this(context, 0);
    }

    /** implGravity != 0: getImplLayoutId() is inflated into the popup with this gravity. */
    BasePopupView(Context context, int implGravity) {
        super(context);
        this.implGravity = implGravity;
    }

    /** The layout of the popup's content; 0 when there is none. */
    public int getImplLayoutId() {
        return 0;
    }

    /** The root of the inflated getImplLayoutId(); null for a popup that lays out its own content. */
    public View getPopupImplView() {
        return implView;
    }

    /** The host activity, unwrapping the context's ContextWrappers. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an Activity context");
    }

    public boolean isShow() {
        return showing;
    }

    /** Runs once, before the first show (and again after a dismiss when isDestroyOnDismiss). */
    protected void onCreate() {
    }

    protected void doShowAnimation() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = getActivity();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setBackgroundColor(popupOptions.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        decor.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            inflateImplLayout();
            created = true;
            onCreate();
        }
        Window window = activity.getWindow();
        if (popupOptions.navigationBarColor != null) {
            savedNavigationBarColor = window.getNavigationBarColor();
            window.setNavigationBarColor(popupOptions.navigationBarColor);
        }
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupOptions.dismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        doShowAnimation();
        onShow();
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (savedNavigationBarColor != null) {
            getActivity().getWindow().setNavigationBarColor(savedNavigationBarColor);
            savedNavigationBarColor = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupOptions.isDestroyOnDismiss) {
            removeAllViews();
            implView = null;
            created = false;
        }
    }

    private void inflateImplLayout() {
        int layoutId = getImplLayoutId();
        if (implGravity == 0 || layoutId == 0) {
            return;
        }
        implView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) implView.getLayoutParams();
        params.gravity = implGravity;
        addView(implView, params);
    }

    /** Touches never reach the activity below; a tap outside the content may dismiss. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupOptions.dismissOnTouchOutside
                && implView != null && !isInside(implView, event)) {
            performClick();
            dismiss();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static boolean isInside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }
}
