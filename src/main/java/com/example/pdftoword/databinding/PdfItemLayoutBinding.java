/*
 * Binds the PDF item layout, a ConstraintLayout root holding five required children. These are an
 * inner ConstraintLayout, a convert Button, an ImageView and two TextViews. inflate builds the
 * tree and passes its root to bind. bind looks up each child by ID, casts the root, and constructs
 * the binding. It throws naming the first absent child, so a returned binding always has every
 * field set.
 */
package com.example.pdftoword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pdftoword.R;

public final class PdfItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by ID inside the root. It is distinct from rootView, which is
   * reachable only through getRoot().
   */
  @NonNull
  public final ConstraintLayout cPdf;

  @NonNull
  public final Button convertBtn;

  @NonNull
  public final ImageView imgPdf;

  @NonNull
  public final TextView pdfNameTV;

  @NonNull
  public final TextView pfdDetailTV;

  private PdfItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cPdf, @NonNull Button convertBtn, @NonNull ImageView imgPdf,
      @NonNull TextView pdfNameTV, @NonNull TextView pfdDetailTV) {
    this.rootView = rootView;
    this.cPdf = cPdf;
    this.convertBtn = convertBtn;
    this.imgPdf = imgPdf;
    this.pdfNameTV = pdfNameTV;
    this.pfdDetailTV = pfdDetailTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the item's own root, with parent only lending layout
   * params. When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static PdfItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's ID.
    int id;
    // Lookups run in field order (cPdf, convertBtn, imgPdf, pdfNameTV, pfdDetailTV), and the first
    // absent one ends the block.
    missingId: {
      id = R.id.cPdf;
      ConstraintLayout cPdf = ViewBindings.findChildViewById(rootView, id);
      if (cPdf == null) {
        break missingId;
      }

      id = R.id.convertBtn;
      Button convertBtn = ViewBindings.findChildViewById(rootView, id);
      if (convertBtn == null) {
        break missingId;
      }

      id = R.id.imgPdf;
      ImageView imgPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.pdfNameTV;
      TextView pdfNameTV = ViewBindings.findChildViewById(rootView, id);
      if (pdfNameTV == null) {
        break missingId;
      }

      id = R.id.pfdDetailTV;
      TextView pfdDetailTV = ViewBindings.findChildViewById(rootView, id);
      if (pfdDetailTV == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another type throws ClassCastException
      // here.
      return new PdfItemLayoutBinding((ConstraintLayout) rootView, cPdf, convertBtn, imgPdf,
          pdfNameTV, pfdDetailTV);
    }
    // For example, if cPdf, convertBtn and imgPdf are found but pdfNameTV is not, id holds
    // R.id.pdfNameTV and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
