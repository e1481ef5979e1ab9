/*
 * Binds the actvity_service_detail layout's eighteen required child views to final fields under a
 * ConstraintLayout root. Only the toolbar view is wrapped in its own binding
 * (ToolbarRightLogoBinding); every other field is the widget found by id. The inflate overloads
 * build the tree and pass its root to bind. bind performs the lookups in a fixed order and either
 * builds the instance through the private constructor or throws, naming the first id it could not
 * find.
 */
package com.company.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.company.project.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Instances are only created in bind and hold final references, so a binding always belongs to the
 * single view tree it was built from.
 */
public final class ActvityServiceDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout, which also means bind requires the
   * tree's root to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final FancyButton btnAboutUs;

  @NonNull
  public final FancyButton btnDetailCompany;

  @NonNull
  public final FancyButton btnReviews;

  @NonNull
  public final FancyButton btnShowMap;

  @NonNull
  public final FancyButton btnWorkHours;

  @NonNull
  public final CardView cardViewContent;

  @NonNull
  public final TextView serviceAdress;

  @NonNull
  public final TextView serviceCategory;

  @NonNull
  public final ImageView serviceLogo;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView servicePhone;

  @NonNull
  public final TextView serviceProvider;

  /**
   * Holds the nested binding for the toolbar view rather than the view; the toolbar's children are
   * reached through its fields.
   */
  @NonNull
  public final ToolbarRightLogoBinding toolbar;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final TextView txtContentAbout;

  @NonNull
  public final TextView txtContentWorkHours;

  @NonNull
  public final TextView txtFindUs;

  /**
   * Reached only from bind after every lookup succeeded, so none of the eighteen fields is ever
   * null.
   */
  private ActvityServiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull FancyButton btnAboutUs,
      @NonNull FancyButton btnDetailCompany, @NonNull FancyButton btnReviews,
      @NonNull FancyButton btnShowMap, @NonNull FancyButton btnWorkHours,
      @NonNull CardView cardViewContent, @NonNull TextView serviceAdress,
      @NonNull TextView serviceCategory, @NonNull ImageView serviceLogo,
      @NonNull TextView serviceName, @NonNull TextView servicePhone,
      @NonNull TextView serviceProvider, @NonNull ToolbarRightLogoBinding toolbar,
      @NonNull ConstraintLayout topPanel, @NonNull TextView txtContentAbout,
      @NonNull TextView txtContentWorkHours, @NonNull TextView txtFindUs) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnAboutUs = btnAboutUs;
    this.btnDetailCompany = btnDetailCompany;
    this.btnReviews = btnReviews;
    this.btnShowMap = btnShowMap;
    this.btnWorkHours = btnWorkHours;
    this.cardViewContent = cardViewContent;
    this.serviceAdress = serviceAdress;
    this.serviceCategory = serviceCategory;
    this.serviceLogo = serviceLogo;
    this.serviceName = serviceName;
    this.servicePhone = servicePhone;
    this.serviceProvider = serviceProvider;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
    this.txtContentAbout = txtContentAbout;
    this.txtContentWorkHours = txtContentWorkHours;
    this.txtFindUs = txtFindUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of through attachToRoot, so root is always the
    // inflated layout and not the parent LayoutInflater would return.
    View root = inflater.inflate(R.layout.actvity_service_detail, parent, false);
    // attachToParent set to true requires a non-null parent; addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityServiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block. The lookups run top to bottom, so only
    // the first missing id is ever reported.
    missingId: {
      id = R.id.bg;
      // The generic lookup casts to the declared type, so a view with this id but a different
      // class fails here with ClassCastException rather than taking the missing-id path.
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_about_us;
      FancyButton btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btn_detail_company;
      FancyButton btnDetailCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailCompany == null) {
        break missingId;
      }

      id = R.id.btn_reviews;
      FancyButton btnReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnReviews == null) {
        break missingId;
      }

      id = R.id.btn_show_map;
      FancyButton btnShowMap = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMap == null) {
        break missingId;
      }

      id = R.id.btn_work_hours;
      FancyButton btnWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkHours == null) {
        break missingId;
      }

      id = R.id.card_view_content;
      CardView cardViewContent = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContent == null) {
        break missingId;
      }

      id = R.id.service_adress;
      TextView serviceAdress = ViewBindings.findChildViewById(rootView, id);
      if (serviceAdress == null) {
        break missingId;
      }

      id = R.id.service_category;
      TextView serviceCategory = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategory == null) {
        break missingId;
      }

      id = R.id.service_logo;
      ImageView serviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (serviceLogo == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_phone;
      TextView servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.service_provider;
      TextView serviceProvider = ViewBindings.findChildViewById(rootView, id);
      if (serviceProvider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The view is found as a plain View and converted to its nested binding. An exception from
      // that bind leaves this method before top_panel and the views after it are looked up.
      ToolbarRightLogoBinding binding_toolbar = ToolbarRightLogoBinding.bind(toolbar);

      id = R.id.top_panel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.txt_content_about;
      TextView txtContentAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtContentAbout == null) {
        break missingId;
      }

      id = R.id.txt_content_work_hours;
      TextView txtContentWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (txtContentWorkHours == null) {
        break missingId;
      }

      id = R.id.txt_find_us;
      TextView txtFindUs = ViewBindings.findChildViewById(rootView, id);
      if (txtFindUs == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type (five
      // FancyButtons, eight TextViews), so a swapped pair would still compile and would bind views
      // to the wrong fields.
      return new ActvityServiceDetailBinding((ConstraintLayout) rootView, bg, btnAboutUs,
          btnDetailCompany, btnReviews, btnShowMap, btnWorkHours, cardViewContent, serviceAdress,
          serviceCategory, serviceLogo, serviceName, servicePhone, serviceProvider, binding_toolbar,
          topPanel, txtContentAbout, txtContentWorkHours, txtFindUs);
    }
    // id holds the lookup that failed. With service_name and txt_find_us both absent, service_name
    // is checked first, so the message ends with its full resource name, in
    // package:id/service_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
