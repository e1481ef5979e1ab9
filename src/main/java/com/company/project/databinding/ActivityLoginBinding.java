/*
 * Binds the sign-in screen by combining two nested bindings with two views of its own. bind first
 * finds the include's root and passes it to ContentLoginBinding.bind, which checks the form's own
 * ids. It then finds the setting icon and the endpoint text, and finally hands the toolbar include
 * to ToolbarNormalBinding.bind. An exception from a nested bind leaves this one unchanged, with
 * the nested layout's missing id in its message.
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
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Binds activity_login. include (the form) and toolbar are bindings of included layouts.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The form's views live on this nested binding, e.g. include.editEmail and include.btnLogin.
   */
  @NonNull
  public final ContentLoginBinding include;

  @NonNull
  public final IconicsImageView settingIcon;

  @NonNull
  public final TextView settingSelectedEndpoint;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ContentLoginBinding include,
      @NonNull IconicsImageView settingIcon, @NonNull TextView settingSelectedEndpoint,
      @NonNull ToolbarNormalBinding toolbar) {
    this.rootView = rootView;
    this.include = include;
    this.settingIcon = settingIcon;
    this.settingSelectedEndpoint = settingSelectedEndpoint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches only below rootView, so rootView must be the root of an activity_login
   * layout, not one of its children.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // include is resolved first, so its nested bind runs before the icon and text are looked up.
      // A missing id inside the form is therefore reported before a missing setting_icon.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Reached only with a non-null view. ContentLoginBinding.bind then searches for its own ids
      // only inside that subtree.
      ContentLoginBinding binding_include = ContentLoginBinding.bind(include);

      id = R.id.setting_icon;
      IconicsImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.setting_selected_endpoint;
      TextView settingSelectedEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectedEndpoint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      // The LinearLayout cast on the root happens only after both nested bindings were built.
      return new ActivityLoginBinding((LinearLayout) rootView, binding_include, settingIcon,
          settingSelectedEndpoint, binding_toolbar);
    }
    // The resource name gives the message a readable id. An id missing from these resources would
    // raise Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
