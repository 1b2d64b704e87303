/*
 * Binds HelpFragment.helpDescriptionTv to the TextView with that id in the inflated view. unbind
 * clears the field again and throws if it is called a second time.
 */
package com.norrotec.hotelrangoli.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  @UiThread
  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    // Throws at bind time if the view is absent or is not a TextView.
    target.helpDescriptionTv = Utils.findRequiredViewAsType(source, R.id.helpDescriptionTv, "field 'helpDescriptionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpDescriptionTv = null;
  }
}
