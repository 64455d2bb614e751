package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmevia.diverse.goodwallpaper.R;

/**
 * View binding for the title bar. layout_base_title is a merge layout, so its views sit directly in
 * the host's container and bind looks them up below whatever root it is given.
 */
public final class LayoutBaseTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout rlFinishBaseTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutBaseTitleBinding(@NonNull View rootView, @NonNull RelativeLayout rlFinishBaseTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlFinishBaseTitle = rlFinishBaseTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first id that is not found, for example on a screen
   * without the title bar.
   */
  @NonNull
  public static LayoutBaseTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_finish_base_title;
      RelativeLayout rlFinishBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBaseTitleBinding(rootView, rlFinishBaseTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
