/*
 * Maps a layout id and its inflated root to a binding after checking the root's tag, and answers
 * tag-to-layout and variable-id-to-name lookups; anything unknown yields null or 0.
 */
package com.company.project;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.company.project.databinding.ActivityAccreditationBindingImpl;

/**
 * Maps the app's data-binding layouts to their bindings. activity_accreditation is the only one;
 * its root carries the tag layout/activity_accreditation_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_ACTIVITY_ACCREDITATION = "layout/activity_accreditation_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null means this mapper does not own the layout, so the merged mapper can try the others.
    if (layoutId != R.layout.activity_accreditation) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Any tag other than the constant means the view does not match this binding's layout, so it
    // fails rather than bind the wrong views.
    if (TAG_ACTIVITY_ACCREDITATION.equals(tag)) {
      return new ActivityAccreditationBindingImpl(component, view);
    }
    throw new IllegalArgumentException(
        "The tag for activity_accreditation is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only layouts with a <merge> root bind several views, and this app has none.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or any other tag gives 0; the constant-first equals takes a null tag without throwing.
    return TAG_ACTIVITY_ACCREDITATION.equals(tag) ? R.layout.activity_accreditation : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // The ids of ActivityAccreditationBindingImpl.setVariable: 0 is every property, 1 viewModel.
    switch (id) {
      case 0:
        return "_all";
      case 1:
        return "viewModel";
      default:
        return null;
    }
  }
}
