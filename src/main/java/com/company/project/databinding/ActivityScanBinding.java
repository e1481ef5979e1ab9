/*
 * Wraps activity_scan, a layout with no child lookups: bind only casts the given root. So no
 * missing-view error can occur here. The only failures are a null root or a root that is not a
 * FrameLayout.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.company.project.R;

/**
 * Binds activity_scan, whose whole layout is the FrameLayout the scanner view is added to:
 * contentFrame and getRoot() are the same object.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Both arguments are the same view when created through bind.
   */
  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Checked explicitly because nothing below dereferences rootView. Casting null succeeds in
    // Java, so without this a null would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is another kind of view, e.g. a LinearLayout.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new ActivityScanBinding((FrameLayout) rootView, contentFrame);
  }
}
