/*
 * Wraps the views of the app_activity layout in typed fields, so callers reach them without
 * repeated id lookups. Callers either use inflate, which inflates the layout detached, optionally
 * adds it to a parent and passes the root to bind, or call bind on a view that already exists.
 * bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The root itself must be a CoordinatorLayout, and that same
 * object fills both rootView and the parent field.
 */
package com.evtavo.office.officereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.office.officereader.R;
import com.example.pdftoword.databinding.IncludeSmallNativeAdLayoutBinding;

public final class AppActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included ad layout, built by passing the child view found under R.id.adLayout
   * to that binding's own bind, not the raw view.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final FrameLayout appFrame;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatImageView enterFullScreen;

  @NonNull
  public final TextView headerText;

  /**
   * Same object as rootView, because bind casts the root view to fill both.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final ImageView shareFile;

  @NonNull
  public final ConstraintLayout toolbarApp;

  private AppActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull FrameLayout appFrame,
      @NonNull ImageView backBtn, @NonNull AppCompatImageView enterFullScreen,
      @NonNull TextView headerText, @NonNull CoordinatorLayout parent, @NonNull ImageView shareFile,
      @NonNull ConstraintLayout toolbarApp) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.appFrame = appFrame;
    this.backBtn = backBtn;
    this.enterFullScreen = enterFullScreen;
    this.headerText = headerText;
    this.parent = parent;
    this.shareFile = shareFile;
    this.toolbarApp = toolbarApp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.app_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after it can report which lookup failed.
    int id;
    // Any failed lookup breaks out of this block; getting past its end without returning means a
    // required view is absent.
    missingId: {
      id = R.id.adLayout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.appFrame;
      FrameLayout appFrame = ViewBindings.findChildViewById(rootView, id);
      if (appFrame == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.enterFullScreen;
      AppCompatImageView enterFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (enterFullScreen == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other type throws ClassCastException
      // instead of the missing-view error.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.shareFile;
      ImageView shareFile = ViewBindings.findChildViewById(rootView, id);
      if (shareFile == null) {
        break missingId;
      }

      id = R.id.toolbarApp;
      ConstraintLayout toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      return new AppActivityBinding((CoordinatorLayout) rootView, binding_adLayout, appFrame,
          backBtn, enterFullScreen, headerText, parent, shareFile, toolbarApp);
    }
    // Converts the numeric id into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
