/*
 * Declares the data-binding contract for the accreditation detail screen: typed public references
 * to the activity_accreditation views plus a bindable AccreditationViewModel. The abstract
 * setViewModel is implemented by ActivityAccreditationBindingImpl, which reads the view model and
 * writes the views. The static inflate and bind methods go through ViewDataBinding, which inflates
 * or wraps the layout and returns the matching concrete binding. The variants without a component
 * argument pass DataBindingUtil's default component.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.company.project.R;
import com.company.project.presentation.screens.accreditation_detail.AccreditationViewModel;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class ActivityAccreditationBinding extends ViewDataBinding {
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
  public final CircleImageView avatar;

  @NonNull
  public final FancyButton btnBack;

  @NonNull
  public final MaterialCardView content;

  /**
   * Binding for the included toolbar layout rather than a plain view. The Impl creates it from the
   * included view and passes null when that view is not present.
   */
  @NonNull
  public final ToolbarNormalBinding toolbar;

  /**
   * Last value given to setViewModel. getViewModel only reads this field; changes to it reach the
   * views through the subclass's rebind.
   */
  @Bindable
  protected AccreditationViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects this binding tracks; the
   * Impl passes zero. The view arguments arrive already located from the inflated tree.
   */
  protected ActivityAccreditationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accreditationName, TextView accreditationPartner,
      TextView accreditationPartnerTitle, TextView accreditationPickupDate,
      TextView accreditationPickupDateTitle, TextView accreditationReleased,
      TextView accreditationReleasedDate, TextView accreditationReleasedNote,
      TextView accreditationReleasedNoteTitle, TextView accreditationReleasedPerson,
      TextView accreditationReleasedPersonTitle, TextView accreditationReleasedTitle,
      TextView accreditationState, CircleImageView avatar, FancyButton btnBack,
      MaterialCardView content, ToolbarNormalBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.avatar = avatar;
    this.btnBack = btnBack;
    this.content = content;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null is allowed and clears the
   * model reference.
   */
  public abstract void setViewModel(@Nullable AccreditationViewModel viewModel);

  @Nullable
  public AccreditationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccreditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccreditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_accreditation and looks up the binding class registered
    // for that layout, so the returned object is the Impl subclass, not this abstract type.
    return ViewDataBinding.<ActivityAccreditationBinding>inflateInternal(inflater, R.layout.activity_accreditation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccreditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccreditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attachment, so the root's layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<ActivityAccreditationBinding>inflateInternal(inflater, R.layout.activity_accreditation, null, false, component);
  }

  public static ActivityAccreditationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccreditationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The view must be the root of activity_accreditation, since
    // the layout id decides which binding class is created.
    return (ActivityAccreditationBinding)bind(component, view, R.layout.activity_accreditation);
  }
}
