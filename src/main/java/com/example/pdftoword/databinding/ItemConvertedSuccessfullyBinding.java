/*
 * Turns the converted-successfully item layout into a binding whose root is a CardView, holding a
 * Lottie animation view and a TextView; bind requires both ids and throws naming the first missing
 * one.
 */
package com.example.pdftoword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.pdftoword.R;

public final class ItemConvertedSuccessfullyBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot narrows its return type to CardView and callers get card
   * methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView convertedTV;

  private ItemConvertedSuccessfullyBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView convertedTV) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.convertedTV = convertedTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConvertedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConvertedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView runs when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_converted_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConvertedSuccessfullyBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can still read which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.convertedTV;
      TextView convertedTV = ViewBindings.findChildViewById(rootView, id);
      if (convertedTV == null) {
        break missingId;
      }

      // The cast requires a CardView root; a layout rooted in another type throws
      // ClassCastException here.
      return new ItemConvertedSuccessfullyBinding((CardView) rootView, animationView, convertedTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
