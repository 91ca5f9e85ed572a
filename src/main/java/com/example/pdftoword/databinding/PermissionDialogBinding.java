/*
 * Binds the permission dialog layout: a ConstraintLayout root with six required children. These
 * are two buttons of different classes (AppCompatButton and plain Button), three TextViews and a
 * ConstraintLayout Flow helper. inflate builds the tree from R.layout.permission_dialog and hands
 * its root to bind. bind looks the children up in order and constructs the binding only when all
 * six are found, otherwise it throws naming the first one missing.
 */
package com.example.pdftoword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pdftoword.R;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancelBtn is an AppCompatButton while deleteBtn is a plain Button, so the two fields have
   * different declared types even though both are buttons.
   */
  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView etName;

  /**
   * Flow is a ConstraintLayout helper, but it is looked up by ID like any child and is required.
   * Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView tvPdfAccess;

  private PermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull Button deleteBtn,
      @NonNull TextView dialogTitle, @NonNull TextView etName, @NonNull Flow flow,
      @NonNull TextView tvPdfAccess) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.dialogTitle = dialogTitle;
    this.etName = etName;
    this.flow = flow;
    this.tvPdfAccess = tvPdfAccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the dialog's root view, not parent, comes back for bind. A true
   * attachToParent needs a non-null parent for the addView call.
   */
  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's ID.
    int id;
    // Order matters only for the error: with several views absent, the message names the earliest
    // in field order.
    missingId: {
      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.etName;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.tvPdfAccess;
      TextView tvPdfAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfAccess == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PermissionDialogBinding((ConstraintLayout) rootView, cancelBtn, deleteBtn,
          dialogTitle, etName, flow, tvPdfAccess);
    }
    // For example, if cancelBtn, deleteBtn and dialogTitle exist but etName does not, id holds
    // R.id.etName and that full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
