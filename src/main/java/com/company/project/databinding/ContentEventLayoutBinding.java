/*
 * Binds content_event_layout, a ConstraintLayout holding six TextViews. inflate creates the tree
 * and calls bind, which resolves the six ids one after another. It either builds a binding with
 * all of them or throws an exception naming the first id it could not find. Callers then read the
 * fields directly instead of searching the tree again.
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

public final class ContentEventLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameDate;

  @NonNull
  public final TextView nameEvent;

  @NonNull
  public final TextView nameOrganizator;

  @NonNull
  public final TextView nameTo;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtOrganizator;

  private ContentEventLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameDate, @NonNull TextView nameEvent, @NonNull TextView nameOrganizator,
      @NonNull TextView nameTo, @NonNull TextView txtDate, @NonNull TextView txtOrganizator) {
    this.rootView = rootView;
    this.nameDate = nameDate;
    this.nameEvent = nameEvent;
    this.nameOrganizator = nameOrganizator;
    this.nameTo = nameTo;
    this.txtDate = txtDate;
    this.txtOrganizator = txtOrganizator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the view is attached below and only on
    // request, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.content_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEventLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first miss, so when several views are absent only
    // the earliest in this order is reported. For example, missing both name_to and txt_date
    // reports name_to.
    missingId: {
      id = R.id.name_date;
      TextView nameDate = ViewBindings.findChildViewById(rootView, id);
      if (nameDate == null) {
        break missingId;
      }

      id = R.id.name_event;
      TextView nameEvent = ViewBindings.findChildViewById(rootView, id);
      if (nameEvent == null) {
        break missingId;
      }

      id = R.id.name_organizator;
      TextView nameOrganizator = ViewBindings.findChildViewById(rootView, id);
      if (nameOrganizator == null) {
        break missingId;
      }

      id = R.id.name_to;
      TextView nameTo = ViewBindings.findChildViewById(rootView, id);
      if (nameTo == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_organizator;
      TextView txtOrganizator = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganizator == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ContentEventLayoutBinding((ConstraintLayout) rootView, nameDate, nameEvent,
          nameOrganizator, nameTo, txtDate, txtOrganizator);
    }
    // The message uses the full resource name of id, which still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
