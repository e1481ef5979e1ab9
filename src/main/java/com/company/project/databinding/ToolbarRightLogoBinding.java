/*
 * Binds toolbar_right_logo, a Toolbar root holding a logo. bind uses the root directly as the
 * Toolbar and looks up only the logo among its descendants. ActivityMainBinding passes its toolbar
 * include's root here, so a layout lacking logo makes that outer bind fail too.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.company.project.R;

/**
 * Binds toolbar_right_logo: a Toolbar root, also exposed as toolbar, with a logo at its end.
 */
public final class ToolbarRightLogoBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The only view that needs a lookup, since the toolbar is the root itself.
   */
  @NonNull
  public final ImageView logo;

  /**
   * Same object as rootView. It is kept as a field so callers can use binding.toolbar like other
   * toolbar bindings.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarRightLogoBinding(@NonNull Toolbar rootView, @NonNull ImageView logo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.logo = logo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRightLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRightLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_right_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a Toolbar. Otherwise the cast at the top of the block throws
   * ClassCastException before logo is searched.
   */
  @NonNull
  public static ToolbarRightLogoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root itself is this view, so it needs no lookup.
      Toolbar toolbar = (Toolbar) rootView;

      // The only lookup. If logo is missing, id still holds R.id.logo when the block is left.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // rootView and toolbar are the same object here.
      return new ToolbarRightLogoBinding((Toolbar) rootView, logo, toolbar);
    }
    // The message uses the package:type/name form of the id. An id unknown to these resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
