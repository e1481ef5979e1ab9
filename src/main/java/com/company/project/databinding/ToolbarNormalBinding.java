/*
 * Wraps toolbar_normal, whose root is also the only exposed view, so bind does no id lookups.
 * Layouts that include it, such as activity_login and activity_invite_filter, find the include's
 * root by id and pass it to bind.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.company.project.R;

/**
 * Binds toolbar_normal, whose whole layout is one Toolbar: toolbar and getRoot() are the same
 * object.
 */
public final class ToolbarNormalBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * When created through bind, both arguments are the same Toolbar.
   */
  private ToolbarNormalBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the Toolbar's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNormalBinding bind(@NonNull View rootView) {
    // Explicit because nothing below dereferences rootView. Casting null succeeds in Java, so
    // without this a null would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the include's root is not an appcompat Toolbar.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarNormalBinding((Toolbar) rootView, toolbar);
  }
}
