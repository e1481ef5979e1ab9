/*
 * Binds the sign-in form's button and its two text fields. It is created either through its own
 * inflate methods or by ActivityLoginBinding.bind, which passes in the included form's root.
 * Either way, bind checks three ids under that root and constructs the instance only when all
 * exist. Otherwise it throws with the first missing id's name.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.company.project.R;
import com.google.android.material.textfield.TextInputEditText;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds content_login, the sign-in form that activity_login includes.
 */
public final class ContentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton btnLogin;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editPassword;

  /**
   * Private and called only by bind, after all three views were found. The final fields keep them
   * afterwards.
   */
  private ContentLoginBinding(@NonNull LinearLayout rootView, @NonNull FancyButton btnLogin,
      @NonNull TextInputEditText editEmail, @NonNull TextInputEditText editPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the form's root gets no layout params from a container. Pass a parent
    // through the overload below when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When ActivityLoginBinding calls this with the include's root, the ids are searched only within
   * the form. An edit_email elsewhere on the screen does not satisfy it.
   */
  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked first, so if every view is missing the message names btn_login.
      id = R.id.btn_login;
      FancyButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      // The form's root must be a LinearLayout. Otherwise this cast throws ClassCastException
      // after all three lookups succeeded.
      return new ContentLoginBinding((LinearLayout) rootView, btnLogin, editEmail, editPassword);
    }
    // getResourceName gives the id's package:type/name form. An id unknown to these resources
    // would throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
