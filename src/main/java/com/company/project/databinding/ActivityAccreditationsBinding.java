/*
 * Holds direct references to the accreditations screen's views after checking that each exists.
 * inflate creates the layout and hands its root to bind; bind looks up each required view and
 * either builds the object through the private constructor or throws, naming the first view it did
 * not find. Callers then use the public fields and getRoot instead of repeated lookups.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Binds activity_accreditations, the accreditations list. Its toolbar is a plain Toolbar in the
 * layout.
 */
public final class ActivityAccreditationsBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other view fields are never null, because the constructor is reached only after
   * every lookup in bind succeeded.
   */
  @NonNull
  public final TextView accreditationCount;

  @NonNull
  public final ExtendedFloatingActionButton btnQrCode;

  @NonNull
  public final TextInputEditText editSearch;

  @NonNull
  public final CardView emptyCardView;

  @NonNull
  public final IconicsImageView iconSearch;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Chip searchChip;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way in, which keeps the non-null guarantee.
   */
  private ActivityAccreditationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accreditationCount, @NonNull ExtendedFloatingActionButton btnQrCode,
      @NonNull TextInputEditText editSearch, @NonNull CardView emptyCardView,
      @NonNull IconicsImageView iconSearch, @NonNull ProgressBar loading,
      @NonNull RecyclerView recyclerView, @NonNull Chip searchChip,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accreditationCount = accreditationCount;
    this.btnQrCode = btnQrCode;
    this.editSearch = editSearch;
    this.emptyCardView = emptyCardView;
    this.iconSearch = iconSearch;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.searchChip = searchChip;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccreditationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccreditationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_accreditations, parent, false);
    // addView runs before bind, so the view joins the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view; all ten must exist for a
   * binding to be returned.
   */
  @NonNull
  public static ActivityAccreditationsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // break missingId skips straight to the throw below, with id still set to the failed lookup.
    missingId: {
      id = R.id.accreditation_count;
      // findChildViewById searches below the root, not the root itself, so a root that is not a
      // ViewGroup fails at this first lookup.
      TextView accreditationCount = ViewBindings.findChildViewById(rootView, id);
      if (accreditationCount == null) {
        break missingId;
      }

      id = R.id.btn_qr_code;
      ExtendedFloatingActionButton btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.edit_search;
      TextInputEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.empty_card_view;
      CardView emptyCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardView == null) {
        break missingId;
      }

      id = R.id.icon_search;
      IconicsImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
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

      id = R.id.search_chip;
      Chip searchChip = ViewBindings.findChildViewById(rootView, id);
      if (searchChip == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A match of another view class fails the implicit cast with ClassCastException instead of
      // being reported as missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAccreditationsBinding((LinearLayout) rootView, accreditationCount,
          btnQrCode, editSearch, emptyCardView, iconSearch, loading, recyclerView, searchChip,
          swipeRefresh, toolbar);
    }
    // Reached only through a break; e.g. with no swipe_refresh view, the first eight lookups pass
    // and id names swipe_refresh, which getResourceName reports in package:id/swipe_refresh form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
