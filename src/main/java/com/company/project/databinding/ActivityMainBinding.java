/*
 * Gives the main screen typed access to its views, with the toolbar include wrapped in its own
 * ToolbarRightLogoBinding. inflate inflates activity_main and calls bind. bind searches the root
 * for each id in order, hands the toolbar include's root to ToolbarRightLogoBinding.bind and then
 * builds the instance. Any missing id ends the search with an exception naming it.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.company.project.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds activity_main. toolbar is the binding of the included toolbar_right_logo.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton btnEvents;

  @NonNull
  public final FancyButton btnLogout;

  @NonNull
  public final TextView email;

  /**
   * A nested binding: the logo is reached as toolbar.logo and the Toolbar itself as
   * toolbar.toolbar.
   */
  @NonNull
  public final ToolbarRightLogoBinding toolbar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FancyButton btnEvents,
      @NonNull FancyButton btnLogout, @NonNull TextView email,
      @NonNull ToolbarRightLogoBinding toolbar) {
    this.rootView = rootView;
    this.btnEvents = btnEvents;
    this.btnLogout = btnLogout;
    this.email = email;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView. A view that is not the root of activity_main will
   * fail on the first id it lacks.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if btn_events and email are both missing, the message names
      // btn_events.
      id = R.id.btn_events;
      FancyButton btnEvents = ViewBindings.findChildViewById(rootView, id);
      if (btnEvents == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      FancyButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View. ToolbarRightLogoBinding.bind is what casts it to Toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If the included layout lacks logo, this nested call throws with logo's name rather than
      // toolbar's.
      ToolbarRightLogoBinding binding_toolbar = ToolbarRightLogoBinding.bind(toolbar);

      // The root is cast to LinearLayout last, so a wrong root type surfaces as ClassCastException
      // only after every id matched.
      return new ActivityMainBinding((LinearLayout) rootView, btnEvents, btnLogout, email,
          binding_toolbar);
    }
    // The numeric id becomes a package:type/name string, so the message reads as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
