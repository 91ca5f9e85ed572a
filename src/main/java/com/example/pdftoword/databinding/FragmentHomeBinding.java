/*
 * Turns the home layout into typed references for thirteen required children, one of them a nested
 * binding for the small ad include. inflate builds the tree and defers to bind, which checks each
 * id in a fixed order and constructs the instance only when every lookup succeeds; the first
 * failure throws with that view's resource name. All fields are public and final, so callers read
 * views directly and the set is fixed once bind returns.
 */
package com.example.pdftoword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pdftoword.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the small ad include; its four inner views are validated while this binding
   * is built, not later.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final ConstraintLayout cSelection;

  /**
   * Group is a ConstraintLayout helper that applies visibility and elevation to the views it
   * references together without drawing anything itself.
   */
  @NonNull
  public final Group gAbove11;

  @NonNull
  public final Group gBelow11;

  @NonNull
  public final Group gConvert;

  /**
   * Guideline is a ConstraintLayout helper used only as a positioning anchor for constraints; it
   * is not drawn.
   */
  @NonNull
  public final Guideline gMid;

  @NonNull
  public final Group gSelect;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final MaterialButton mBConvert;

  @NonNull
  public final MaterialButton mBPdf;

  @NonNull
  public final TextView noPdfFileTV;

  @NonNull
  public final RecyclerView pdfRV;

  @NonNull
  public final AppCompatTextView tvName;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout,
      @NonNull ConstraintLayout cSelection, @NonNull Group gAbove11, @NonNull Group gBelow11,
      @NonNull Group gConvert, @NonNull Guideline gMid, @NonNull Group gSelect,
      @NonNull AppCompatImageView ivClear, @NonNull MaterialButton mBConvert,
      @NonNull MaterialButton mBPdf, @NonNull TextView noPdfFileTV, @NonNull RecyclerView pdfRV,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.cSelection = cSelection;
    this.gAbove11 = gAbove11;
    this.gBelow11 = gBelow11;
    this.gConvert = gConvert;
    this.gMid = gMid;
    this.gSelect = gSelect;
    this.ivClear = ivClear;
    this.mBConvert = mBConvert;
    this.mBPdf = mBPdf;
    this.noPdfFileTV = noPdfFileTV;
    this.pdfRV = pdfRV;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; the view is added to it
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because the block exits at the first failed lookup, the order here decides which id is
    // reported: if both gConvert and tvName are absent, only gConvert is named.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // A missing view inside the included ad layout throws from
      // IncludeSmallNativeAdLayoutBinding.bind, before cSelection is looked up.
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.cSelection;
      ConstraintLayout cSelection = ViewBindings.findChildViewById(rootView, id);
      if (cSelection == null) {
        break missingId;
      }

      id = R.id.gAbove11;
      Group gAbove11 = ViewBindings.findChildViewById(rootView, id);
      if (gAbove11 == null) {
        break missingId;
      }

      id = R.id.gBelow11;
      Group gBelow11 = ViewBindings.findChildViewById(rootView, id);
      if (gBelow11 == null) {
        break missingId;
      }

      id = R.id.gConvert;
      Group gConvert = ViewBindings.findChildViewById(rootView, id);
      if (gConvert == null) {
        break missingId;
      }

      id = R.id.gMid;
      Guideline gMid = ViewBindings.findChildViewById(rootView, id);
      if (gMid == null) {
        break missingId;
      }

      id = R.id.gSelect;
      Group gSelect = ViewBindings.findChildViewById(rootView, id);
      if (gSelect == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.mBConvert;
      MaterialButton mBConvert = ViewBindings.findChildViewById(rootView, id);
      if (mBConvert == null) {
        break missingId;
      }

      id = R.id.mBPdf;
      MaterialButton mBPdf = ViewBindings.findChildViewById(rootView, id);
      if (mBPdf == null) {
        break missingId;
      }

      id = R.id.noPdfFileTV;
      TextView noPdfFileTV = ViewBindings.findChildViewById(rootView, id);
      if (noPdfFileTV == null) {
        break missingId;
      }

      id = R.id.pdfRV;
      RecyclerView pdfRV = ViewBindings.findChildViewById(rootView, id);
      if (pdfRV == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, binding_adLayout, cSelection,
          gAbove11, gBelow11, gConvert, gMid, gSelect, ivClear, mBConvert, mBPdf, noPdfFileTV,
          pdfRV, tvName);
    }
    // For a missing ivClear this produces the message Missing required view with ID:
    // com.example.pdftoword:id/ivClear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
