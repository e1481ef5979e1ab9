/*
 * Binds a slide layout whose FrameLayout root holds an image and a login button. Both inflate
 * overloads delegate to bind, which looks up btn_login and then img below the root. The binding is
 * built only when both exist, and a missing one throws with its resource name.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.company.project.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds fragment_slide_one: the slide's background image and its login button.
 */
public final class FragmentSlideOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FancyButton btnLogin;

  @NonNull
  public final ImageView img;

  /**
   * Private so instances come only from bind, which has already checked both views.
   */
  private FragmentSlideOneBinding(@NonNull FrameLayout rootView, @NonNull FancyButton btnLogin,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_slide_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched. Passing a view from some other layout fails on
   * btn_login first.
   */
  @NonNull
  public static FragmentSlideOneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Looked up first, so when both views are missing the message names btn_login.
      id = R.id.btn_login;
      FancyButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last. A root of another class throws ClassCastException
      // after both lookups succeeded.
      return new FragmentSlideOneBinding((FrameLayout) rootView, btnLogin, img);
    }
    // The message uses the resource name, not the number. An id unknown to these resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
