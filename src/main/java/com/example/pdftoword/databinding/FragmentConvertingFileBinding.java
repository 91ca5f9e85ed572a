/*
 * Turns the converting-file layout into typed view references: inflate builds the view tree and
 * passes its root to bind, which looks up six required children by id in a fixed order and hands
 * them, with the root cast to ConstraintLayout, to the private constructor. The ad child is
 * wrapped by IncludeNativeAdLayoutBinding.bind, so that layout's own four views must be present
 * too. The first missing id ends the lookups with an exception naming it.
 */
package com.example.pdftoword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.pdftoword.R;

public final class FragmentConvertingFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included ad view, not the view itself, so its inner views are
   * reached as adLayout.adFrame and so on.
   */
  @NonNull
  public final IncludeNativeAdLayoutBinding adLayout;

  @NonNull
  public final ProgressBar fileLoading;

  @NonNull
  public final TextView fileStatus;

  @NonNull
  public final Guideline gMid;

  @NonNull
  public final LottieAnimationView imageView;

  @NonNull
  public final TextView progressValue;

  private FragmentConvertingFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeNativeAdLayoutBinding adLayout, @NonNull ProgressBar fileLoading,
      @NonNull TextView fileStatus, @NonNull Guideline gMid,
      @NonNull LottieAnimationView imageView, @NonNull TextView progressValue) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.fileLoading = fileLoading;
    this.fileStatus = fileStatus;
    this.gMid = gMid;
    this.imageView = imageView;
    this.progressValue = progressValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvertingFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it
    // without adding the view; attachment happens only in the next step.
    View root = inflater.inflate(R.layout.fragment_converting_file, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertingFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves the block past the return and reaches the throw with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Binding the include runs its own lookups, so a child missing inside the ad layout throws
      // from IncludeNativeAdLayoutBinding.bind before fileLoading is even checked.
      IncludeNativeAdLayoutBinding binding_adLayout = IncludeNativeAdLayoutBinding.bind(adLayout);

      id = R.id.fileLoading;
      ProgressBar fileLoading = ViewBindings.findChildViewById(rootView, id);
      if (fileLoading == null) {
        break missingId;
      }

      id = R.id.fileStatus;
      TextView fileStatus = ViewBindings.findChildViewById(rootView, id);
      if (fileStatus == null) {
        break missingId;
      }

      id = R.id.gMid;
      Guideline gMid = ViewBindings.findChildViewById(rootView, id);
      if (gMid == null) {
        break missingId;
      }

      id = R.id.imageView;
      LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressValue;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      return new FragmentConvertingFileBinding((ConstraintLayout) rootView, binding_adLayout,
          fileLoading, fileStatus, gMid, imageView, progressValue);
    }
    // getResourceName gives the package:type/entry form, so a missing progressValue yields the
    // message Missing required view with ID: com.example.pdftoword:id/progressValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
