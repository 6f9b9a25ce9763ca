// Stands in for the renamed banner library's page adapter (com.qualaria.banner, not served): pages
// inflated from getLayoutId and filled by bindData; when the banner loops it repeats its pages.
package com.qualaria.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    internal val data = ArrayList<T>()
    internal var loop = false

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    val realCount: Int get() = data.size

    @Suppress("UNCHECKED_CAST")
    internal fun setData(list: List<*>?) {
        data.clear()
        if (list != null) data.addAll(list as List<T>)
        notifyDataSetChanged()
    }

    internal fun realPosition(position: Int): Int = if (data.isEmpty()) 0 else position % data.size

    override fun getItemCount(): Int = if (loop && data.size > 1) data.size * LOOP_TIMES else data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        // ViewPager2 needs each page to fill it.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val real = realPosition(position)
        bindData(holder, data[real], real, data.size)
    }

    companion object {
        internal const val LOOP_TIMES = 500
    }
}
