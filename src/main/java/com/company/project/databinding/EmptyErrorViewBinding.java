/*
 * Binds empty_error_view, whose root is a CardView with no child referenced by id, so the binding
 * only holds and returns that card. inflate creates the card and calls bind, which checks it for
 * null and casts it.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.company.project.R;

public final class EmptyErrorViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private EmptyErrorViewBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyErrorViewBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. The cast below throws
    // ClassCastException for a root that is not a CardView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyErrorViewBinding((CardView) rootView);
  }
}
