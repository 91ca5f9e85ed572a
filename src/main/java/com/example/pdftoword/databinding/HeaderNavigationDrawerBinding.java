/*
 * Turns the navigation drawer header layout into a binding with two TextViews and an ImageView
 * under a ConstraintLayout root; inflate delegates to bind, which requires all three ids and
 * throws naming the first one it cannot find.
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

public final class HeaderNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drawerBody;

  @NonNull
  public final TextView drawerTitle;

  @NonNull
  public final ImageView headerIcon;

  private HeaderNavigationDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drawerBody, @NonNull TextView drawerTitle, @NonNull ImageView headerIcon) {
    this.rootView = rootView;
    this.drawerBody = drawerBody;
    this.drawerTitle = drawerTitle;
    this.headerIcon = headerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given; the view joins the parent only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is drawerBody, drawerTitle, header_icon; with several views missing, only the
    // earliest in that order is reported.
    missingId: {
      id = R.id.drawerBody;
      TextView drawerBody = ViewBindings.findChildViewById(rootView, id);
      if (drawerBody == null) {
        break missingId;
      }

      id = R.id.drawerTitle;
      TextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      // The layout id is header_icon while the field is headerIcon, so a failure message shows the
      // underscore form, ending in id/header_icon.
      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // instead of the missing-view error.
      return new HeaderNavigationDrawerBinding((ConstraintLayout) rootView, drawerBody, drawerTitle,
          headerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
