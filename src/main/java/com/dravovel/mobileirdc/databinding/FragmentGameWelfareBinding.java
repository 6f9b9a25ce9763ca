/*
 * Holds five views of fragment_game_welfare, found by id: a title, a task area, a progress label,
 * a button text view and the reward list. Binding objects come from inflating the layout or from
 * wrapping an existing view, each with DataBindingUtil's default component and this layout's id.
 * FragmentGameWelfareBindingImpl fills the fields through the constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_game_welfare: the views its screen reads, by id; it binds no variable. */
public abstract class FragmentGameWelfareBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;
  @NonNull
  public final LinearLayout taskArea;
  @NonNull
  public final TextView welfareProgress;
  /**
   * A TextView, not a Button; its id is game_welfare_button.
   */
  @NonNull
  public final TextView gameWelfareButton;
  @NonNull
  public final RecyclerView gameWelfareRewardList;

  /**
   * The implementation passes slots 1 to 5 positionally in this order, so changing the parameter
   * order requires changing that call.
   */
  protected FragmentGameWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      LinearLayout taskArea,
      TextView welfareProgress,
      TextView gameWelfareButton,
      RecyclerView gameWelfareRewardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.taskArea = taskArea;
    this.welfareProgress = welfareProgress;
    this.gameWelfareButton = gameWelfareButton;
    this.gameWelfareRewardList = gameWelfareRewardList;
  }

  @NonNull
  public static FragmentGameWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<FragmentGameWelfareBinding>inflateInternal(inflater, R.layout.fragment_game_welfare, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGameWelfareBinding bind(@NonNull View view) {
    // The layout id picks the binding class, so the cast assumes the view came from
    // fragment_game_welfare.
    return (FragmentGameWelfareBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_game_welfare);
  }
}
