/*
 * Gives the invite filter screen typed references to its views, so callers read fields instead of
 * searching the view tree. Both inflate overloads end in bind. bind looks up the button, the nine
 * text fields and the toolbar include by id below the given root, and passes the include's root on
 * to ToolbarNormalBinding.bind. The instance is created through the private constructor only when
 * every lookup succeeds, so a returned binding never holds a null field. The first missing id ends
 * the search with an exception that names it.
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
 * Binds activity_invite_filter, the invite filter form. toolbar is the binding of the included
 * toolbar_normal.
 */
public final class ActivityInviteFilterBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it with its concrete LinearLayout type so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton btnQr;

  @NonNull
  public final TextInputEditText editChangeFrom;

  @NonNull
  public final TextInputEditText editChangeTo;

  @NonNull
  public final TextInputEditText editCompany;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editLastname;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editQr;

  @NonNull
  public final TextInputEditText editState;

  @NonNull
  public final TextInputEditText editText;

  /**
   * A nested binding rather than a view, so the included Toolbar itself is reached as
   * toolbar.toolbar.
   */
  @NonNull
  public final ToolbarNormalBinding toolbar;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already found. All fields are final, so they keep these views for the life of the binding.
   */
  private ActivityInviteFilterBinding(@NonNull LinearLayout rootView, @NonNull FancyButton btnQr,
      @NonNull TextInputEditText editChangeFrom, @NonNull TextInputEditText editChangeTo,
      @NonNull TextInputEditText editCompany, @NonNull TextInputEditText editEmail,
      @NonNull TextInputEditText editLastname, @NonNull TextInputEditText editName,
      @NonNull TextInputEditText editQr, @NonNull TextInputEditText editState,
      @NonNull TextInputEditText editText, @NonNull ToolbarNormalBinding toolbar) {
    this.rootView = rootView;
    this.btnQr = btnQr;
    this.editChangeFrom = editChangeFrom;
    this.editChangeTo = editChangeTo;
    this.editCompany = editCompany;
    this.editEmail = editEmail;
    this.editLastname = editLastname;
    this.editName = editName;
    this.editQr = editQr;
    this.editState = editState;
    this.editText = editText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root gets no layout params derived from a container. Use
    // the three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from activity_invite_filter. Each id is searched among the
   * descendants of rootView, not rootView itself.
   */
  @NonNull
  public static ActivityInviteFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code after it,
    // with id still naming the view that was not found. The success path returns from inside the
    // block and never reaches that code.
    missingId: {
      // The order of these lookups decides which name the error shows: if both btn_qr and
      // edit_state are missing, only btn_qr is reported.
      id = R.id.btn_qr;
      FancyButton btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.edit_change_from;
      TextInputEditText editChangeFrom = ViewBindings.findChildViewById(rootView, id);
      if (editChangeFrom == null) {
        break missingId;
      }

      id = R.id.edit_change_to;
      TextInputEditText editChangeTo = ViewBindings.findChildViewById(rootView, id);
      if (editChangeTo == null) {
        break missingId;
      }

      id = R.id.edit_company;
      TextInputEditText editCompany = ViewBindings.findChildViewById(rootView, id);
      if (editCompany == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_lastname;
      TextInputEditText editLastname = ViewBindings.findChildViewById(rootView, id);
      if (editLastname == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_qr;
      TextInputEditText editQr = ViewBindings.findChildViewById(rootView, id);
      if (editQr == null) {
        break missingId;
      }

      id = R.id.edit_state;
      TextInputEditText editState = ViewBindings.findChildViewById(rootView, id);
      if (editState == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View because it is the include's root. Its real type is checked only when
      // ToolbarNormalBinding.bind casts it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the lookup above succeeded, so the nested bind never receives null. A
      // failure inside it propagates unchanged.
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      // The root is cast last, so a root that is not a LinearLayout fails with ClassCastException
      // only after every id was found.
      return new ActivityInviteFilterBinding((LinearLayout) rootView, btnQr, editChangeFrom,
          editChangeTo, editCompany, editEmail, editLastname, editName, editQr, editState, editText,
          binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // unknown to these resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends in the resource name,
    // e.g. one ending in id/edit_qr.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
