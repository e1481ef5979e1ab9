/*
 * Binds form_list_item, a ConstraintLayout root with two TextViews found by name_value and
 * txt_label. inflate creates the tree and hands it to bind. bind requires both children, checking
 * name_value first, and either returns a binding that caches them or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.company.project.R;

public final class FormListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView txtLabel;

  private FormListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameValue,
      @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.nameValue = nameValue;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; it is attached below on
    // request and must then be non-null.
    View root = inflater.inflate(R.layout.form_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_value;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      return new FormListItemBinding((ConstraintLayout) rootView, nameValue, txtLabel);
    }
    // If name_value is present and txt_label is absent, id holds R.id.txt_label here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
