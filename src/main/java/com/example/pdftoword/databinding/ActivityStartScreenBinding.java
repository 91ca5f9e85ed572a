/*
 * Binds activity_start_screen's views: the native ad include, the privacy policy checkbox, the
 * progress bar and the start button. inflate inflates the layout without attaching it, attaches it
 * afterwards if asked, and passes the root to bind. bind looks the views up in a fixed order and
 * wraps the ad include in its own binding. On the first missing view, it throws an exception that
 * names that view's id.
 */
package com.example.pdftoword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pdftoword.R;

/**
 * Holds the views of activity_start_screen. The fields are final and set only through bind.
 */
public final class ActivityStartScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The include is held as its own binding, so the ad's inner views are reached as adLayout's
   * fields.
   */
  @NonNull
  public final IncludeNativeAdLayoutBinding adLayout;

  @NonNull
  public final CheckBox privacyPolicyCB;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Button startBtn;

  private ActivityStartScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeNativeAdLayoutBinding adLayout, @NonNull CheckBox privacyPolicyCB,
      @NonNull ProgressBar progressbar, @NonNull Button startBtn) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.privacyPolicyCB = privacyPolicyCB;
    this.progressbar = progressbar;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation. It must not be null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityStartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order ad_layout, privacyPolicyCB, progressbar, startBtn. A break from the
   * labelled block skips the constructor and reports the id last stored.
   */
  @NonNull
  public static ActivityStartScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The include's view is bound through IncludeNativeAdLayoutBinding before the other lookups
      // go on.
      IncludeNativeAdLayoutBinding binding_adLayout = IncludeNativeAdLayoutBinding.bind(adLayout);

      id = R.id.privacyPolicyCB;
      CheckBox privacyPolicyCB = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCB == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.startBtn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityStartScreenBinding((ConstraintLayout) rootView, binding_adLayout,
          privacyPolicyCB, progressbar, startBtn);
    }
    // The message carries the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
