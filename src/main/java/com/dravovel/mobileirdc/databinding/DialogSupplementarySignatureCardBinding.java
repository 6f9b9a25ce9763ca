/*
 * Declares the cancel and sure image views of the supplementary signature card dialog plus a
 * bindable click handler field, and creates bindings through DataBindingUtil. The handler is
 * stored by the subclass's setClickListener and read back by getClickListener, and it is null
 * until one is set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.SupplementarySignatureCardNoticeDialog;

/**
 * Base binding of dialog_supplementary_signature_card: the cancel and sure images, and the dialog's
 * click handler that both of them call.
 */
public abstract class DialogSupplementarySignatureCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView sure;

  @Bindable
  protected SupplementarySignatureCardNoticeDialog.ClickHandler mClickListener;

  protected DialogSupplementarySignatureCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancel, ImageView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.sure = sure;
  }

  @NonNull
  public static DialogSupplementarySignatureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil infers the return type from the assignment. The layout must therefore map to
    // this binding class, or the implicit cast fails at runtime.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_supplementary_signature_card, root, attachToRoot);
  }

  public static DialogSupplementarySignatureCardBinding bind(@NonNull View view) {
    // This works on a view that is the root of this layout, and the result type again comes from
    // the assignment.
    return DataBindingUtil.bind(view);
  }

  @Nullable
  public SupplementarySignatureCardNoticeDialog.ClickHandler getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable SupplementarySignatureCardNoticeDialog.ClickHandler clickListener);
}
