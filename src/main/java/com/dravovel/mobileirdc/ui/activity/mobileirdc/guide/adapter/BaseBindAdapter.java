/*
 * A RecyclerView adapter base that inflates each row through data binding and binds items from an
 * ObservableArrayList. onCreateViewHolder inflates the layout that getLayoutId returns.
 * onBindViewHolder fetches that row's binding back from the item view and passes it down the chain
 * bindItem, onBindItem, convert, bindData, so a subclass may override whichever link it uses. The
 * click listeners are only stored here for subclasses to invoke.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseBindAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter {
    /**
     * Replaced wholesale by setItems; the adapter registers no change callback on it, so edits
     * made to the list need their own notify calls.
     */
    protected ObservableArrayList<T> items;
    protected Context context;
    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;

    public BaseBindAdapter(Context context, ObservableArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItems(ObservableArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        // Works because onCreateViewHolder built the view with DataBindingUtil, so the binding is
        // attached to the row's root view.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        bindItem(holder, binding, item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView adds the row itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(viewType),
                parent, false);
        return new BaseBindingViewHolder(binding.getRoot());
    }

    public ObservableArrayList<T> getItems() {
        return items;
    }

    protected @LayoutRes
    int getLayoutId(int viewType) {
        return getLayoutItemId(viewType);
    }

    /** The name that the Kotlin subclasses give getLayoutId. */
    protected @LayoutRes
    int getLayoutItemId(int viewType) {
        // Reached only when a subclass overrides neither getLayoutId nor this method.
        throw new IllegalStateException("no layout for view type " + viewType);
    }

    protected void bindItem(RecyclerView.ViewHolder holder, B binding, T item, int position) {
        onBindItem(holder, binding, item, position);
    }

    /** The name that the Kotlin subclasses give bindItem. */
    protected void onBindItem(RecyclerView.ViewHolder holder, B binding, T item, int position) {
        convert(holder, binding, item, position);
    }

    /** The name that FeedbackListAdapter gives onBindItem. */
    protected void convert(RecyclerView.ViewHolder holder, B binding, T item, int position) {
        bindData(binding, item, position);
    }

    /**
     * Last link of the bind chain; does nothing unless overridden.
     */
    protected void bindData(B binding, T item, int position) {

    }

    protected void bindPayloads(B binding, T item, int position , @NonNull List<Object> payloads) {
    }

    public interface OnItemClickListener<E> {
        void onItemClick(E e, int position);
    }

    public interface OnItemLongClickListener<E> {
        boolean onItemLongClick(E e, int position);
    }

    public class BaseBindingViewHolder extends RecyclerView.ViewHolder {
        public BaseBindingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
