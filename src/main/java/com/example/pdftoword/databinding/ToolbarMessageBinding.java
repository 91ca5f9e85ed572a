/*
 * Binds the toolbar layout, a ConstraintLayout root with four required children: two
 * AppCompatImageViews, an AppCompatTextView title and a Guideline. inflate builds the tree from
 * R.layout.toolbar_message and passes it to bind. bind looks up each child by ID, casts the root,
 * and builds the binding. If any child is absent it throws naming the first one.
 */
package com.example.pdftoword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pdftoword.R;

public final class ToolbarMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final AppCompatTextView mainTitleTxtView;

  @NonNull
  public final AppCompatImageView menuBtn;

  /**
   * A Guideline is a ConstraintLayout positioning helper, yet bind still requires it, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline vGuide;

  private ToolbarMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDone, @NonNull AppCompatTextView mainTitleTxtView,
      @NonNull AppCompatImageView menuBtn, @NonNull Guideline vGuide) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.mainTitleTxtView = mainTitleTxtView;
    this.menuBtn = menuBtn;
    this.vGuide = vGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the toolbar's own root is returned and bound. parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ToolbarMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's ID.
    int id;
    // Checked in field order: ivDone, mainTitleTxtView, menuBtn, vGuide.
    missingId: {
      id = R.id.ivDone;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.mainTitleTxtView;
      AppCompatTextView mainTitleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTxtView == null) {
        break missingId;
      }

      // The resource IDs here are menu_btn and v_guide, while the fields are menuBtn and vGuide.
      // Renaming an ID in the layout means changing the R.id reference, not the field.
      id = R.id.menu_btn;
      AppCompatImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.v_guide;
      Guideline vGuide = ViewBindings.findChildViewById(rootView, id);
      if (vGuide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException after all four
      // lookups succeed.
      return new ToolbarMessageBinding((ConstraintLayout) rootView, ivDone, mainTitleTxtView,
          menuBtn, vGuide);
    }
    // For example, if ivDone and mainTitleTxtView are found but menu_btn is absent, id holds
    // R.id.menu_btn and that full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
