/*
 * Binds error_view, a MaterialCardView root containing an icon view and a title TextView. inflate
 * builds the tree and calls bind, which treats the root card as the error view and then finds
 * errorIcon and errorTitle in that order. It returns a binding only when both exist and otherwise
 * throws naming the missing id. getRoot and the error field give back the same card.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.company.project.R;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView error;

  @NonNull
  public final IconicsImageView errorIcon;

  @NonNull
  public final TextView errorTitle;

  private ErrorViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView error,
      @NonNull IconicsImageView errorIcon, @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.error = error;
    this.errorIcon = errorIcon;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the view joins it through addView when attachToParent
    // is true, which fails on a null parent.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card needs no lookup because the root is the error view itself. The cast throws
      // ClassCastException for any other root type.
      MaterialCardView error = (MaterialCardView) rootView;

      id = R.id.errorIcon;
      IconicsImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new ErrorViewBinding((MaterialCardView) rootView, error, errorIcon, errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
