/*
 * Binds the invite detail screen: twenty views found directly and one nested binding for the
 * included toolbar. inflate builds the tree and calls bind, which looks up all twenty-one ids in a
 * fixed order, wraps the toolbar include's root in ToolbarNormalBinding partway through, and
 * either passes everything to the private constructor or throws naming the first id not found.
 * Callers read the public fields and getRoot.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.company.project.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds activity_invite_detail. toolbar is the binding of the included toolbar_normal.
 */
public final class ActivityInviteDetailBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null like every view field here, since the constructor runs only after all lookups
   * succeed.
   */
  @NonNull
  public final ImageView avatar;

  /**
   * btn_qr_code must be a FancyButton in this layout; a view of another class fails the cast in
   * bind.
   */
  @NonNull
  public final FancyButton btnQrCode;

  @NonNull
  public final TextView guestNote;

  @NonNull
  public final TextView nameEmail;

  @NonNull
  public final TextView namePhone;

  @NonNull
  public final TextView nameReleaseDate;

  @NonNull
  public final TextView nameReleasePerson;

  @NonNull
  public final TextView nameState;

  @NonNull
  public final TextView nameUser;

  @NonNull
  public final TextView note;

  /**
   * rvAcr, rvDays and rvForms are only located here; bind sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvAcr;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvForms;

  /**
   * Its inner views are reached through this object, not as fields of this class.
   */
  @NonNull
  public final ToolbarNormalBinding toolbar;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtForms;

  @NonNull
  public final TextView txtGuestNote;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtReleaseDate;

  @NonNull
  public final TextView txtReleasePerson;

  @NonNull
  public final TextView txtTypeAcreditation;

  /**
   * Takes all twenty-one references in field order; private, so only bind calls it.
   */
  private ActivityInviteDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull FancyButton btnQrCode, @NonNull TextView guestNote, @NonNull TextView nameEmail,
      @NonNull TextView namePhone, @NonNull TextView nameReleaseDate,
      @NonNull TextView nameReleasePerson, @NonNull TextView nameState, @NonNull TextView nameUser,
      @NonNull TextView note, @NonNull RecyclerView rvAcr, @NonNull RecyclerView rvDays,
      @NonNull RecyclerView rvForms, @NonNull ToolbarNormalBinding toolbar,
      @NonNull TextView txtDays, @NonNull TextView txtForms, @NonNull TextView txtGuestNote,
      @NonNull TextView txtNote, @NonNull TextView txtReleaseDate,
      @NonNull TextView txtReleasePerson, @NonNull TextView txtTypeAcreditation) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnQrCode = btnQrCode;
    this.guestNote = guestNote;
    this.nameEmail = nameEmail;
    this.namePhone = namePhone;
    this.nameReleaseDate = nameReleaseDate;
    this.nameReleasePerson = nameReleasePerson;
    this.nameState = nameState;
    this.nameUser = nameUser;
    this.note = note;
    this.rvAcr = rvAcr;
    this.rvDays = rvDays;
    this.rvForms = rvForms;
    this.toolbar = toolbar;
    this.txtDays = txtDays;
    this.txtForms = txtForms;
    this.txtGuestNote = txtGuestNote;
    this.txtNote = txtNote;
    this.txtReleaseDate = txtReleaseDate;
    this.txtReleasePerson = txtReleasePerson;
    this.txtTypeAcreditation = txtTypeAcreditation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_detail, parent, false);
    // addView runs before bind, so the root stays in parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the fields, and the first missing id ends it.
   */
  @NonNull
  public static ActivityInviteDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break jumps past the return to the throw, with id left at the failed lookup.
    missingId: {
      id = R.id.avatar;
      // Searches only below the root; a root that is not a ViewGroup fails here first.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_qr_code;
      FancyButton btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      // guest_note and txt_guest_note are separate ids, and each is required.
      id = R.id.guest_note;
      TextView guestNote = ViewBindings.findChildViewById(rootView, id);
      if (guestNote == null) {
        break missingId;
      }

      id = R.id.name_email;
      TextView nameEmail = ViewBindings.findChildViewById(rootView, id);
      if (nameEmail == null) {
        break missingId;
      }

      id = R.id.name_phone;
      TextView namePhone = ViewBindings.findChildViewById(rootView, id);
      if (namePhone == null) {
        break missingId;
      }

      id = R.id.name_release_date;
      TextView nameReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (nameReleaseDate == null) {
        break missingId;
      }

      id = R.id.name_release_person;
      TextView nameReleasePerson = ViewBindings.findChildViewById(rootView, id);
      if (nameReleasePerson == null) {
        break missingId;
      }

      id = R.id.name_state;
      TextView nameState = ViewBindings.findChildViewById(rootView, id);
      if (nameState == null) {
        break missingId;
      }

      id = R.id.name_user;
      TextView nameUser = ViewBindings.findChildViewById(rootView, id);
      if (nameUser == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.rv_acr;
      RecyclerView rvAcr = ViewBindings.findChildViewById(rootView, id);
      if (rvAcr == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.rv_forms;
      RecyclerView rvForms = ViewBindings.findChildViewById(rootView, id);
      if (rvForms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only the include's root is needed to build the nested
      // binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound before the seven txt_ lookups run; if one of those is missing, this nested binding
      // is discarded with the rest. Any failure inside ToolbarNormalBinding.bind comes from that
      // class and skips the missingId block.
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      id = R.id.txt_days;
      TextView txtDays = ViewBindings.findChildViewById(rootView, id);
      if (txtDays == null) {
        break missingId;
      }

      id = R.id.txt_forms;
      TextView txtForms = ViewBindings.findChildViewById(rootView, id);
      if (txtForms == null) {
        break missingId;
      }

      id = R.id.txt_guest_note;
      TextView txtGuestNote = ViewBindings.findChildViewById(rootView, id);
      if (txtGuestNote == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_release_date;
      TextView txtReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReleaseDate == null) {
        break missingId;
      }

      id = R.id.txt_release_person;
      TextView txtReleasePerson = ViewBindings.findChildViewById(rootView, id);
      if (txtReleasePerson == null) {
        break missingId;
      }

      id = R.id.txt_type_acreditation;
      // Last of twenty-one lookups; reaching the return means every view was found.
      TextView txtTypeAcreditation = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeAcreditation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new ActivityInviteDetailBinding((LinearLayout) rootView, avatar, btnQrCode, guestNote,
          nameEmail, namePhone, nameReleaseDate, nameReleasePerson, nameState, nameUser, note,
          rvAcr, rvDays, rvForms, binding_toolbar, txtDays, txtForms, txtGuestNote, txtNote,
          txtReleaseDate, txtReleasePerson, txtTypeAcreditation);
    }
    // E.g. with no rv_forms view, twelve lookups pass, the thirteenth sets id to rv_forms, and the
    // message ends with package:id/rv_forms from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only record of which view was missing; the exception carries no id field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
