/*
 * Turns the saved-files layout into a binding with four required children: the small ad include
 * wrapped in its own binding, a Guideline, a TextView and a RecyclerView. inflate builds the tree
 * and passes it to bind, which checks the ids in order, stops at the first missing one with an
 * exception naming it, and otherwise constructs the instance with the root cast to
 * ConstraintLayout.
 */
package com.example.pdftoword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pdftoword.R;

public final class FragmentSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same nested binding class the home layout uses, so both screens bind their ad include through
   * identical id checks.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final Guideline gMid;

  @NonNull
  public final TextView noWordFileTV;

  @NonNull
  public final RecyclerView wordRV;

  private FragmentSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull Guideline gMid,
      @NonNull TextView noWordFileTV, @NonNull RecyclerView wordRV) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.gMid = gMid;
    this.noWordFileTV = noWordFileTV;
    this.wordRV = wordRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true additionally calls addView
    // on it and so needs it non-null.
    View root = inflater.inflate(R.layout.fragment_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and falls through to the throw with id holding the
    // failing view.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.gMid;
      Guideline gMid = ViewBindings.findChildViewById(rootView, id);
      if (gMid == null) {
        break missingId;
      }

      id = R.id.noWordFileTV;
      TextView noWordFileTV = ViewBindings.findChildViewById(rootView, id);
      if (noWordFileTV == null) {
        break missingId;
      }

      id = R.id.wordRV;
      RecyclerView wordRV = ViewBindings.findChildViewById(rootView, id);
      if (wordRV == null) {
        break missingId;
      }

      return new FragmentSavedBinding((ConstraintLayout) rootView, binding_adLayout, gMid,
          noWordFileTV, wordRV);
    }
    // If wordRV is absent, the message ends with com.example.pdftoword:id/wordRV, since
    // getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
