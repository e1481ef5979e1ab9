/*
 * Binds the views of the activity_service_order layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind,
 * and bind can also be called directly on a tree that was inflated elsewhere. bind resolves each
 * required id under the root in a fixed order and wraps the five nested layouts in their own
 * binding classes. It then either returns one instance holding every reference or throws, naming
 * the first id it could not find. getRoot returns the top ConstraintLayout that all the other
 * fields sit beneath.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.company.project.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Instances come only from bind, through the private constructor, and every reference is final, so
 * a binding stays tied to the one view tree it was built from.
 */
public final class ActivityServiceOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyButton btnAccreditationCheckedToken;

  @NonNull
  public final FancyButton btnAccreditationCr;

  @NonNull
  public final FancyButton btnInvites;

  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final FancyButton btnQrCode;

  /**
   * This field holds the binding built from the view with id checkView rather than the View
   * itself, as do contentEventLayout, errorView, tokenStats and toolbar; their own fields reach
   * the children of those nested layouts.
   */
  @NonNull
  public final CheckViewBinding checkView;

  @NonNull
  public final CheckBox checkboxEntry2;

  @NonNull
  public final ConstraintLayout containerNfc;

  @NonNull
  public final MaterialCardView content;

  @NonNull
  public final ContentEventLayoutBinding contentEventLayout;

  @NonNull
  public final TextView descriptionNfc;

  @NonNull
  public final TextInputEditText editGate;

  @NonNull
  public final TextInputEditText editToken;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final IconicsImageView iconicsImageView;

  @NonNull
  public final TextInputLayout inputGate;

  @NonNull
  public final TextInputLayout inputToken;

  @NonNull
  public final TextView tagEntry2;

  @NonNull
  public final TextView titleNfc;

  @NonNull
  public final TokenStatsBinding tokenStats;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  /**
   * Only bind calls this, and only after all twenty-one child lookups have returned non-null, so
   * no field of a constructed binding is null.
   */
  private ActivityServiceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyButton btnAccreditationCheckedToken, @NonNull FancyButton btnAccreditationCr,
      @NonNull FancyButton btnInvites, @NonNull FancyButton btnOk,
      @NonNull FancyButton btnQrCode, @NonNull CheckViewBinding checkView,
      @NonNull CheckBox checkboxEntry2, @NonNull ConstraintLayout containerNfc,
      @NonNull MaterialCardView content, @NonNull ContentEventLayoutBinding contentEventLayout,
      @NonNull TextView descriptionNfc, @NonNull TextInputEditText editGate,
      @NonNull TextInputEditText editToken, @NonNull ErrorViewBinding errorView,
      @NonNull IconicsImageView iconicsImageView, @NonNull TextInputLayout inputGate,
      @NonNull TextInputLayout inputToken, @NonNull TextView tagEntry2,
      @NonNull TextView titleNfc, @NonNull TokenStatsBinding tokenStats,
      @NonNull ToolbarNormalBinding toolbar) {
    this.rootView = rootView;
    this.btnAccreditationCheckedToken = btnAccreditationCheckedToken;
    this.btnAccreditationCr = btnAccreditationCr;
    this.btnInvites = btnInvites;
    this.btnOk = btnOk;
    this.btnQrCode = btnQrCode;
    this.checkView = checkView;
    this.checkboxEntry2 = checkboxEntry2;
    this.containerNfc = containerNfc;
    this.content = content;
    this.contentEventLayout = contentEventLayout;
    this.descriptionNfc = descriptionNfc;
    this.editGate = editGate;
    this.editToken = editToken;
    this.errorView = errorView;
    this.iconicsImageView = iconicsImageView;
    this.inputGate = inputGate;
    this.inputToken = inputToken;
    this.tagEntry2 = tagEntry2;
    this.titleNfc = titleNfc;
    this.tokenStats = tokenStats;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // used to build the root's layout params, and attaching by hand afterwards keeps root as the
    // inflated layout rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_service_order, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout, but its root must be a ConstraintLayout, or the
   * cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static ActivityServiceOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all twenty-one lookups found a view.
    missingId: {
      id = R.id.btnAccreditationCheckedToken;
      // findChildViewById returns null when nothing under rootView has the id. Its result is cast
      // to the declared type, so a view with this id but of another class raises
      // ClassCastException at this assignment instead of taking the missing-view path.
      FancyButton btnAccreditationCheckedToken = ViewBindings.findChildViewById(rootView, id);
      if (btnAccreditationCheckedToken == null) {
        break missingId;
      }

      id = R.id.btn_accreditation_cr;
      FancyButton btnAccreditationCr = ViewBindings.findChildViewById(rootView, id);
      if (btnAccreditationCr == null) {
        break missingId;
      }

      id = R.id.btn_invites;
      FancyButton btnInvites = ViewBindings.findChildViewById(rootView, id);
      if (btnInvites == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      FancyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_qr_code;
      FancyButton btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.checkView;
      // Nested layouts are found as a plain View and then handed to their binding's bind method.
      // Any exception from that call leaves this method before the later lookups run.
      View checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }
      CheckViewBinding binding_checkView = CheckViewBinding.bind(checkView);

      id = R.id.checkbox_entry2;
      CheckBox checkboxEntry2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEntry2 == null) {
        break missingId;
      }

      id = R.id.containerNfc;
      ConstraintLayout containerNfc = ViewBindings.findChildViewById(rootView, id);
      if (containerNfc == null) {
        break missingId;
      }

      id = R.id.content;
      MaterialCardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_event_layout;
      View contentEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentEventLayout == null) {
        break missingId;
      }
      ContentEventLayoutBinding binding_contentEventLayout = ContentEventLayoutBinding.bind(contentEventLayout);

      id = R.id.description_nfc;
      TextView descriptionNfc = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNfc == null) {
        break missingId;
      }

      id = R.id.edit_gate;
      TextInputEditText editGate = ViewBindings.findChildViewById(rootView, id);
      if (editGate == null) {
        break missingId;
      }

      id = R.id.edit_token;
      TextInputEditText editToken = ViewBindings.findChildViewById(rootView, id);
      if (editToken == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.iconicsImageView;
      IconicsImageView iconicsImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconicsImageView == null) {
        break missingId;
      }

      id = R.id.input_gate;
      TextInputLayout inputGate = ViewBindings.findChildViewById(rootView, id);
      if (inputGate == null) {
        break missingId;
      }

      id = R.id.input_token;
      TextInputLayout inputToken = ViewBindings.findChildViewById(rootView, id);
      if (inputToken == null) {
        break missingId;
      }

      id = R.id.tag_entry2;
      TextView tagEntry2 = ViewBindings.findChildViewById(rootView, id);
      if (tagEntry2 == null) {
        break missingId;
      }

      id = R.id.title_nfc;
      TextView titleNfc = ViewBindings.findChildViewById(rootView, id);
      if (titleNfc == null) {
        break missingId;
      }

      id = R.id.token_stats;
      View tokenStats = ViewBindings.findChildViewById(rootView, id);
      if (tokenStats == null) {
        break missingId;
      }
      TokenStatsBinding binding_tokenStats = TokenStatsBinding.bind(tokenStats);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      // The constructor arguments must follow its parameter order. Several share a type (five
      // FancyButtons, four TextViews), so swapping two of them would still compile and would put
      // views in the wrong fields.
      return new ActivityServiceOrderBinding((ConstraintLayout) rootView,
          btnAccreditationCheckedToken, btnAccreditationCr, btnInvites, btnOk, btnQrCode,
          binding_checkView, checkboxEntry2, containerNfc, content, binding_contentEventLayout,
          descriptionNfc, editGate, editToken, binding_errorView, iconicsImageView, inputGate,
          inputToken, tagEntry2, titleNfc, binding_tokenStats, binding_toolbar);
    }
    // id still holds the lookup that failed. For example, if btn_ok and edit_gate are both absent,
    // btn_ok is checked first, so the message ends with its full resource name in
    // package:id/btn_ok form.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as an exception at bind time rather than as a null field found
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
