/*
 * Binds the check_view layout, a MaterialCardView root that contains an icon and four text views.
 * inflate builds the tree and defers to bind. bind resolves each child by id in a fixed order and
 * either returns a binding holding all of them or throws naming the first id it could not find.
 * The root is exposed twice, through getRoot and the check field, and both refer to the same card.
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

public final class CheckViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView check;

  @NonNull
  public final IconicsImageView successIcon;

  @NonNull
  public final TextView successName;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final TextView successType;

  @NonNull
  public final TextView successTypeAccreditation;

  private CheckViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView check,
      @NonNull IconicsImageView successIcon, @NonNull TextView successName,
      @NonNull TextView successTitle, @NonNull TextView successType,
      @NonNull TextView successTypeAccreditation) {
    this.rootView = rootView;
    this.check = check;
    this.successIcon = successIcon;
    this.successName = successName;
    this.successTitle = successTitle;
    this.successType = successType;
    this.successTypeAccreditation = successTypeAccreditation;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card itself is the check view, so it needs no lookup. The cast throws
      // ClassCastException when rootView is not a MaterialCardView.
      MaterialCardView check = (MaterialCardView) rootView;

      // id is set before every lookup so that, after a break, it still holds the id that failed.
      // For example, if successIcon is found but successName is missing, id stays at
      // R.id.successName for the message below.
      id = R.id.successIcon;
      IconicsImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.successName;
      TextView successName = ViewBindings.findChildViewById(rootView, id);
      if (successName == null) {
        break missingId;
      }

      id = R.id.successTitle;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.successType;
      TextView successType = ViewBindings.findChildViewById(rootView, id);
      if (successType == null) {
        break missingId;
      }

      id = R.id.successTypeAccreditation;
      TextView successTypeAccreditation = ViewBindings.findChildViewById(rootView, id);
      if (successTypeAccreditation == null) {
        break missingId;
      }

      return new CheckViewBinding((MaterialCardView) rootView, check, successIcon, successName,
          successTitle, successType, successTypeAccreditation);
    }
    // Turns the failed id into its full resource name, in package:id/entry form, so the exception
    // text points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
