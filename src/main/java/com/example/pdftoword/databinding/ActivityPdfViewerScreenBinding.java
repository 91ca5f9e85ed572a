/*
 * Binds activity_pdf_viewer_screen's views. inflate inflates the layout and passes the root to
 * bind. bind finds the toolbar include, the PDF view and the small ad include in that order,
 * wrapping each include in its own binding class. It throws, naming the first id that is missing.
 * The constructor is private, so every instance comes through bind with all fields set.
 */
package com.example.pdftoword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pdftoword.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the views of activity_pdf_viewer_screen. The two includes are bound through their own
 * binding classes.
 */
public final class ActivityPdfViewerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarMessageBinding inToolbar;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding smallAdLayout;

  private ActivityPdfViewerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarMessageBinding inToolbar, @NonNull PDFView pdfView,
      @NonNull IncludeSmallNativeAdLayoutBinding smallAdLayout) {
    this.rootView = rootView;
    this.inToolbar = inToolbar;
    this.pdfView = pdfView;
    this.smallAdLayout = smallAdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must not be null. In every case, the parent is given
   * to the inflater only for layout parameters.
   */
  @NonNull
  public static ActivityPdfViewerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_viewer_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each break leaves the labelled block for the error at its end. Only the first missing id is
   * reported.
   */
  @NonNull
  public static ActivityPdfViewerScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inToolbar;
      View inToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inToolbar == null) {
        break missingId;
      }
      // The include's root view is handed to its own binding class, so the toolbar's views are
      // reached through inToolbar's fields.
      ToolbarMessageBinding binding_inToolbar = ToolbarMessageBinding.bind(inToolbar);

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.small_ad_layout;
      View smallAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAdLayout == null) {
        break missingId;
      }
      // The ad include is bound the same way as the toolbar, giving smallAdLayout's child views as
      // fields.
      IncludeSmallNativeAdLayoutBinding binding_smallAdLayout = IncludeSmallNativeAdLayoutBinding.bind(smallAdLayout);

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityPdfViewerScreenBinding((ConstraintLayout) rootView, binding_inToolbar,
          pdfView, binding_smallAdLayout);
    }
    // The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
