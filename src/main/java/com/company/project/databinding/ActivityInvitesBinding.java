/*
 * Holds typed references to the views of the invites list screen so code can reach them without
 * searching the tree. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up eight required ids below that root in a fixed order and constructs the binding only
 * when all of them are present. A missing id aborts with an exception naming it, so a returned
 * binding never exposes a null field.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.company.project.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Binds activity_invites, the invites list. Its toolbar is a plain Toolbar in the layout.
 */
public final class ActivityInvitesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps the LinearLayout type so callers can use it without
   * a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnQrCode;

  @NonNull
  public final CardView emptyCardView;

  @NonNull
  public final TextView invitesCount;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A direct view, not a nested binding. The view with this id must be an appcompat Toolbar,
   * otherwise bind fails with ClassCastException when it assigns the result.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded. The final fields then keep these views
   * for the life of the binding.
   */
  private ActivityInvitesBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton btnQrCode, @NonNull CardView emptyCardView,
      @NonNull TextView invitesCount, @NonNull ProgressBar loading,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewFilter,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnQrCode = btnQrCode;
    this.emptyCardView = emptyCardView;
    this.invitesCount = invitesCount;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.recyclerViewFilter = recyclerViewFilter;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root receives no container-derived layout params. Callers that
    // know the parent should use the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from activity_invites. Lookups cover only rootView's
   * descendants, and the first missing id ends the whole call.
   */
  @NonNull
  public static ActivityInvitesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the error code, with id holding the
    // last id tried.
    missingId: {
      // The order here sets which id is reported: if btn_qr_code and loading are both absent, the
      // message names btn_qr_code.
      id = R.id.btn_qr_code;
      ExtendedFloatingActionButton btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.empty_card_view;
      CardView emptyCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardView == null) {
        break missingId;
      }

      id = R.id.invites_count;
      TextView invitesCount = ViewBindings.findChildViewById(rootView, id);
      if (invitesCount == null) {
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

      id = R.id.recycler_view_filter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Assigned straight to Toolbar. In layouts that include toolbar_normal, the same id leads
      // instead to a nested binding.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root of another class throws ClassCastException
      // only once every child was found.
      return new ActivityInvitesBinding((LinearLayout) rootView, btnQrCode, emptyCardView,
          invitesCount, loading, recyclerView, recyclerViewFilter, swipeRefresh, toolbar);
    }
    // Converts the numeric id to its package:type/name string. An id absent from these resources
    // would throw Resources.NotFoundException at this point.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child view is reported as a NullPointerException carrying the resource name, not
    // the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
