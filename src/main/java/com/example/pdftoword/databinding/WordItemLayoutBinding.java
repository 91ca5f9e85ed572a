/*
 * Holds typed references to the views of the word_item_layout row: a ConstraintLayout root, a
 * nested ConstraintLayout, three image views and two text views. inflate inflates the row
 * detached, optionally attaches it to the given parent and then calls bind; bind can also be
 * called directly on an existing view. Lookups run in field order, and the first id not found
 * under the root ends binding with a NullPointerException that names it.
 */
package com.example.pdftoword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pdftoword.R;

public final class WordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cWord;

  @NonNull
  public final ImageView deleteFile;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView shareFile;

  @NonNull
  public final TextView wordDetailTV;

  @NonNull
  public final TextView wordNameTV;

  private WordItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cWord, @NonNull ImageView deleteFile, @NonNull ImageView imageView2,
      @NonNull ImageView shareFile, @NonNull TextView wordDetailTV,
      @NonNull TextView wordNameTV) {
    this.rootView = rootView;
    this.cWord = cWord;
    this.deleteFile = deleteFile;
    this.imageView2 = imageView2;
    this.shareFile = shareFile;
    this.wordDetailTV = wordDetailTV;
    this.wordNameTV = wordNameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned root is always the row
    // itself; when it is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.word_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, leaving id set to the failing resource for the message below.
    missingId: {
      id = R.id.cWord;
      // findChildViewById searches below the root, so the view need not be a direct child.
      ConstraintLayout cWord = ViewBindings.findChildViewById(rootView, id);
      if (cWord == null) {
        break missingId;
      }

      id = R.id.deleteFile;
      ImageView deleteFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteFile == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.shareFile;
      ImageView shareFile = ViewBindings.findChildViewById(rootView, id);
      if (shareFile == null) {
        break missingId;
      }

      id = R.id.wordDetailTV;
      TextView wordDetailTV = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailTV == null) {
        break missingId;
      }

      id = R.id.wordNameTV;
      TextView wordNameTV = ViewBindings.findChildViewById(rootView, id);
      if (wordNameTV == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout fails with ClassCastException
      // only after every lookup has succeeded.
      return new WordItemLayoutBinding((ConstraintLayout) rootView, cWord, deleteFile, imageView2,
          shareFile, wordDetailTV, wordNameTV);
    }
    // Turns the int id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
