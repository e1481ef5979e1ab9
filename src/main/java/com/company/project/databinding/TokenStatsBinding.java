/*
 * Gives code typed access to the five counter TextViews of the token_stats layout. inflate
 * inflates it and calls bind. bind looks each id up below the root in a fixed order and constructs
 * the binding only once all five were found. The first missing id stops the search and is reported
 * by name in a NullPointerException, so a returned binding never has a null field.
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

/**
 * Binds token_stats: the event's counters, each shown as "checked/total".
 */
public final class TokenStatsBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type, so callers can add it to a parent without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTicketCount;

  @NonNull
  public final TextView invitedPersonCount;

  @NonNull
  public final TextView qrTitleCount;

  @NonNull
  public final TextView rfidCount;

  @NonNull
  public final TextView ticketCount;

  /**
   * Reached only from bind. The five TextViews are stored in final fields and never replaced.
   */
  private TokenStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView cardTicketCount,
      @NonNull TextView invitedPersonCount, @NonNull TextView qrTitleCount,
      @NonNull TextView rfidCount, @NonNull TextView ticketCount) {
    this.rootView = rootView;
    this.cardTicketCount = cardTicketCount;
    this.invitedPersonCount = invitedPersonCount;
    this.qrTitleCount = qrTitleCount;
    this.rfidCount = rfidCount;
    this.ticketCount = ticketCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout params for that parent even though the view
   * is not attached yet.
   */
  @NonNull
  public static TokenStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.token_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated from token_stats, or on the root of an include of it. Only
   * descendants of rootView are searched.
   */
  @NonNull
  public static TokenStatsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set, which the code after it reads
    // for the message.
    missingId: {
      // Order matters for the message: if card_ticket_count and rfid_count are both missing, only
      // card_ticket_count is named.
      id = R.id.card_ticket_count;
      TextView cardTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (cardTicketCount == null) {
        break missingId;
      }

      id = R.id.invited_person_count;
      TextView invitedPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (invitedPersonCount == null) {
        break missingId;
      }

      id = R.id.qr_title_count;
      TextView qrTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (qrTitleCount == null) {
        break missingId;
      }

      id = R.id.rfid_count;
      TextView rfidCount = ViewBindings.findChildViewById(rootView, id);
      if (rfidCount == null) {
        break missingId;
      }

      id = R.id.ticket_count;
      TextView ticketCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketCount == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a LinearLayout throws ClassCastException
      // only after all five ids matched.
      return new TokenStatsBinding((LinearLayout) rootView, cardTicketCount, invitedPersonCount,
          qrTitleCount, rfidCount, ticketCount);
    }
    // Turns the numeric id into package:type/name. An id absent from these resources would throw
    // Resources.NotFoundException at this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
