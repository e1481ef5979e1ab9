/*
 * Holds direct references to the views of the accreditation_list_item layout, so list code can
 * fill an accreditation card without repeated id lookups. inflate builds the layout from a
 * LayoutInflater and passes its root to bind. bind finds each required child by id and throws a
 * NullPointerException naming the first id it cannot find; otherwise it hands all references to
 * the private constructor. The binding keeps no state besides these final references, and getRoot
 * returns the inflated ConstraintLayout.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.company.project.R;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

public final class AccreditationListItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accreditationName;

  @NonNull
  public final TextView accreditationPartner;

  @NonNull
  public final TextView accreditationPartnerTitle;

  @NonNull
  public final TextView accreditationPickupDate;

  @NonNull
  public final TextView accreditationPickupDateTitle;

  @NonNull
  public final TextView accreditationReleased;

  @NonNull
  public final TextView accreditationReleasedDate;

  @NonNull
  public final TextView accreditationReleasedNote;

  @NonNull
  public final TextView accreditationReleasedNoteTitle;

  @NonNull
  public final TextView accreditationReleasedPerson;

  @NonNull
  public final TextView accreditationReleasedPersonTitle;

  @NonNull
  public final TextView accreditationReleasedTitle;

  @NonNull
  public final TextView accreditationState;

  @NonNull
  public final IconicsImageView arrow;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final IconicsImageView checkState;

  /**
   * Container around the checkState icon. Unlike the other children it is typed as a
   * ConstraintLayout, so its layout element must be that type or the assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout checkStateWrapper;

  @NonNull
  public final IconicsImageView guestIcon;

  private AccreditationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accreditationName, @NonNull TextView accreditationPartner,
      @NonNull TextView accreditationPartnerTitle, @NonNull TextView accreditationPickupDate,
      @NonNull TextView accreditationPickupDateTitle, @NonNull TextView accreditationReleased,
      @NonNull TextView accreditationReleasedDate, @NonNull TextView accreditationReleasedNote,
      @NonNull TextView accreditationReleasedNoteTitle,
      @NonNull TextView accreditationReleasedPerson,
      @NonNull TextView accreditationReleasedPersonTitle,
      @NonNull TextView accreditationReleasedTitle, @NonNull TextView accreditationState,
      @NonNull IconicsImageView arrow, @NonNull MaterialCardView cardView,
      @NonNull IconicsImageView checkState, @NonNull ConstraintLayout checkStateWrapper,
      @NonNull IconicsImageView guestIcon) {
    this.rootView = rootView;
    this.accreditationName = accreditationName;
    this.accreditationPartner = accreditationPartner;
    this.accreditationPartnerTitle = accreditationPartnerTitle;
    this.accreditationPickupDate = accreditationPickupDate;
    this.accreditationPickupDateTitle = accreditationPickupDateTitle;
    this.accreditationReleased = accreditationReleased;
    this.accreditationReleasedDate = accreditationReleasedDate;
    this.accreditationReleasedNote = accreditationReleasedNote;
    this.accreditationReleasedNoteTitle = accreditationReleasedNoteTitle;
    this.accreditationReleasedPerson = accreditationReleasedPerson;
    this.accreditationReleasedPersonTitle = accreditationReleasedPersonTitle;
    this.accreditationReleasedTitle = accreditationReleasedTitle;
    this.accreditationState = accreditationState;
    this.arrow = arrow;
    this.cardView = cardView;
    this.checkState = checkState;
    this.checkStateWrapper = checkStateWrapper;
    this.guestIcon = guestIcon;
  }

  /**
   * Returns the view passed to bind, typed as the layout's root ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the XML root's layout parameters are not resolved against any
   * container; use the three-argument form when a parent is available.
   */
  @NonNull
  public static AccreditationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so that LayoutInflater returns the new layout root
   * rather than the parent; it then adds that root by hand when asked. parent is still used to
   * build the root's layout parameters. When attachToParent is true, parent must be non-null,
   * since addView is called on it directly.
   */
  @NonNull
  public static AccreditationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.accreditation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that the given view tree contains every child this card needs before building the
   * binding. rootView itself must be the ConstraintLayout root of accreditation_list_item.
   */
  @NonNull
  public static AccreditationListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below. The ids are
    // therefore checked in this fixed order, and the message names the first missing one; if both
    // arrow and guest_icon were absent, only arrow is reported.
    missingId: {
      id = R.id.accreditation_name;
      // findChildViewById searches rootView's descendants for the id and returns null when nothing
      // matches. The result is cast to the declared type of the local variable.
      TextView accreditationName = ViewBindings.findChildViewById(rootView, id);
      if (accreditationName == null) {
        break missingId;
      }

      id = R.id.accreditation_partner;
      TextView accreditationPartner = ViewBindings.findChildViewById(rootView, id);
      if (accreditationPartner == null) {
        break missingId;
      }

      id = R.id.accreditation_partner_title;
      TextView accreditationPartnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (accreditationPartnerTitle == null) {
        break missingId;
      }

      id = R.id.accreditation_pickup_date;
      TextView accreditationPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (accreditationPickupDate == null) {
        break missingId;
      }

      id = R.id.accreditation_pickup_date_title;
      TextView accreditationPickupDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (accreditationPickupDateTitle == null) {
        break missingId;
      }

      id = R.id.accreditation_released;
      TextView accreditationReleased = ViewBindings.findChildViewById(rootView, id);
      if (accreditationReleased == null) {
        break missingId;
      }

      id = R.id.accreditation_released_date;
      TextView accreditationReleasedDate = ViewBindings.findChildViewById(rootView, id);
      if (accreditationReleasedDate == null) {
        break missingId;
      }

      id = R.id.accreditation_released_note;
      TextView accreditationReleasedNote = ViewBindings.findChildViewById(rootView, id);
      if (accreditationReleasedNote == null) {
        break missingId;
      }

      id = R.id.accreditation_released_note_title;
      TextView accreditationReleasedNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (accreditationReleasedNoteTitle == null) {
        break missingId;
      }

      id = R.id.accreditation_released_person;
      TextView accreditationReleasedPerson = ViewBindings.findChildViewById(rootView, id);
      if (accreditationReleasedPerson == null) {
        break missingId;
      }

      id = R.id.accreditation_released_person_title;
      TextView accreditationReleasedPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (accreditationReleasedPersonTitle == null) {
        break missingId;
      }

      id = R.id.accreditation_released_title;
      TextView accreditationReleasedTitle = ViewBindings.findChildViewById(rootView, id);
      if (accreditationReleasedTitle == null) {
        break missingId;
      }

      id = R.id.accreditation_state;
      TextView accreditationState = ViewBindings.findChildViewById(rootView, id);
      if (accreditationState == null) {
        break missingId;
      }

      // From here the children are icon, card and container views rather than TextViews, but each
      // goes through the same null check and break.
      id = R.id.arrow;
      IconicsImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkState;
      IconicsImageView checkState = ViewBindings.findChildViewById(rootView, id);
      if (checkState == null) {
        break missingId;
      }

      id = R.id.checkStateWrapper;
      ConstraintLayout checkStateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (checkStateWrapper == null) {
        break missingId;
      }

      id = R.id.guest_icon;
      IconicsImageView guestIcon = ViewBindings.findChildViewById(rootView, id);
      if (guestIcon == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every argument here is non-null.
      return new AccreditationListItemBinding((ConstraintLayout) rootView, accreditationName,
          accreditationPartner, accreditationPartnerTitle, accreditationPickupDate,
          accreditationPickupDateTitle, accreditationReleased, accreditationReleasedDate,
          accreditationReleasedNote, accreditationReleasedNoteTitle, accreditationReleasedPerson,
          accreditationReleasedPersonTitle, accreditationReleasedTitle, accreditationState, arrow,
          cardView, checkState, checkStateWrapper, guestIcon);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
