/*
 * Binds the events list screen: four direct views plus a nested binding for its included toolbar.
 * inflate builds the tree and calls bind, which checks each view in order, wraps the include's
 * root in ToolbarRightLogoBinding, and either returns the whole set or throws naming the first id
 * it could not find.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.company.project.R;

/**
 * Binds activity_favorite_services, the events list. toolbar is the binding of the included
 * toolbar_right_logo.
 */
public final class ActivityFavoriteServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView emptyCardView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding rather than a view, so the toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarRightLogoBinding toolbar;

  /**
   * Private; bind is the only caller, so every argument has passed its lookup.
   */
  private ActivityFavoriteServicesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView emptyCardView, @NonNull ProgressBar loading,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarRightLogoBinding toolbar) {
    this.rootView = rootView;
    this.emptyCardView = emptyCardView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_favorite_services, parent, false);
    // Attaching happens before bind, so a failed bind leaves the root already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups: four views, then the include's root under R.id.toolbar.
   */
  @NonNull
  public static ActivityFavoriteServicesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_card_view;
      CardView emptyCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as plain View because the include's root is passed on, not kept.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarRightLogoBinding.bind receives the include's root; a failure there comes from that
      // class and does not go through the missingId block below.
      ToolbarRightLogoBinding binding_toolbar = ToolbarRightLogoBinding.bind(toolbar);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityFavoriteServicesBinding((LinearLayout) rootView, emptyCardView, loading,
          recyclerView, swipeRefresh, binding_toolbar);
    }
    // E.g. with no loading view, only empty_card_view passes and the message ends in the resource
    // name of loading, in package:id/loading form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
