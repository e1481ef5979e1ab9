/*
 * Binds the activity_services layout, exposing the error_empty view as an EmptyErrorViewBinding, a
 * RecyclerView, a SwipeRefreshLayout and the toolbar view as a ToolbarRightLogoBinding, all under
 * a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks the
 * four ids up in order, wraps the two nested layouts in their own bindings, and returns one
 * instance or throws naming the first id that was absent.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.company.project.R;

public final class ActivityServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyErrorViewBinding errorEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarRightLogoBinding toolbar;

  private ActivityServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyErrorViewBinding errorEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarRightLogoBinding toolbar) {
    this.rootView = rootView;
    this.errorEmpty = errorEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; attaching happens below, so the
    // returned root is the inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.activity_services, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported: with both recycler_view and toolbar absent, the
    // message names recycler_view, since the toolbar lookup is never reached.
    missingId: {
      id = R.id.error_empty;
      View errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }
      // The raw View is not stored; the field receives the nested binding built from it.
      EmptyErrorViewBinding binding_errorEmpty = EmptyErrorViewBinding.bind(errorEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarRightLogoBinding binding_toolbar = ToolbarRightLogoBinding.bind(toolbar);

      // The cast requires the tree's root to be a ConstraintLayout.
      return new ActivityServicesBinding((ConstraintLayout) rootView, binding_errorEmpty,
          recyclerView, swipeRefreshLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
