/*
 * Abstract holder for the punch-in page's count TextView and calendar RecyclerView, assigned once
 * by the subclass. inflate creates fragment_welfare_punch_in_calendar through inflateInternal with
 * DataBindingUtil's default component. bind wraps a view tree already inflated from that layout
 * and casts the result.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dravovel.mobileirdc.R;

/**
 * Binding for the punch-in calendar page: the count of claimed days and the month's grid.
 */
public abstract class FragmentWelfarePunchInCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView cumulativePunchIn;

  @NonNull
  public final RecyclerView punchInCalendarList;

  /**
   * The two views arrive in the order of slots 1 and 2 of the subclass's mapBindings array, and
   * _localFieldCount comes as 0.
   */
  protected FragmentWelfarePunchInCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cumulativePunchIn, RecyclerView punchInCalendarList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cumulativePunchIn = cumulativePunchIn;
    this.punchInCalendarList = punchInCalendarList;
  }

  @NonNull
  public static FragmentWelfarePunchInCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the view stays detached.
    return ViewDataBinding.<FragmentWelfarePunchInCalendarBinding>inflateInternal(inflater, R.layout.fragment_welfare_punch_in_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelfarePunchInCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a standalone view with no container layout parameters.
    return inflate(inflater, null, false);
  }

  public static FragmentWelfarePunchInCalendarBinding bind(@NonNull View view) {
    // Expects the root of a fragment_welfare_punch_in_calendar tree; the cast relies on the
    // binding found for it being of this type.
    return (FragmentWelfarePunchInCalendarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_welfare_punch_in_calendar);
  }
}
