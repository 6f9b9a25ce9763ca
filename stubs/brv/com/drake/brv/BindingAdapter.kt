// Stands in for BRV (com.drake.brv, not served by any registry here): a RecyclerView adapter set up
// through a DSL of item types, bind and click blocks and a checked state; an item whose layout is a
// data-binding layout gets its model bound as well. Written from the app's callers.
package com.drake.brv

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Item types: a model class and the block that gives its layout. */
    val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()

    private val layouts = ArrayList<Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val checkedPositions = ArrayList<Int>()

    /** With singleMode on, checking one position unchecks the others. */
    var singleMode = false
        set(value) {
            field = value
            if (value) while (checkedPositions.size > 1) setChecked(checkedPositions.first(), false)
        }

    private var _models: MutableList<Any?>? = null

    /** The list shown; setting it replaces the list and clears the checked state. */
    var models: List<Any?>?
        get() = _models
        set(value) {
            _models = if (value == null) null else ArrayList(value)
            checkedPositions.clear()
            notifyDataSetChanged()
        }

    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val list = _models ?: ArrayList<Any?>().also { _models = it }
        val start = list.size
        list.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    fun addType(clazz: Class<*>, block: Any.(Int) -> Int) {
        typePool[clazz] = block
    }

    inline fun <reified M> addType(layout: Int) {
        addType(M::class.java) { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        addType(M::class.java, block as Any.(Int) -> Int)
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Calls [block] with the clicked view's id when a view with one of [ids] is clicked. */
    fun onClick(vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (id in ids) clickListeners[id] = block to false
    }

    /** As [onClick], but a second click within [clickThrottle] ms of the last is ignored. */
    fun onFastClick(vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (id in ids) clickListeners[id] = block to true
    }

    /** Called for each position whose checked state [setChecked] sets. */
    fun onToggle(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun setChecked(position: Int, checked: Boolean) {
        if (position < 0 || position >= itemCount) return
        if (checked && singleMode) {
            for (other in ArrayList(checkedPositions)) if (other != position) setChecked(other, false)
        }
        if (checked) {
            if (!checkedPositions.contains(position)) checkedPositions.add(position)
        } else {
            checkedPositions.remove(position)
        }
        onChecked?.invoke(position, checked, checkedPositions.size == itemCount)
    }

    /** The models at the checked positions, in the order they were checked. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): MutableList<M> = checkedPositions.mapNotNull { _models?.getOrNull(it) as M? }.toMutableList()

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = _models!![position] as M

    var clickThrottle = 500L

    /**
     * The data-binding variable an item layout's binding takes its model under: the app's item
     * layouts all bind their model as variable 24 (see each item BindingImpl's setVariable).
     */
    var modelId = 24

    override fun getItemCount(): Int = _models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = _models!![position] ?: throw NoSuchElementException("no item type for a null model at $position")
        val block = typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("no item type added for ${model.javaClass.name}")
        val layout = model.block(position)
        var type = layouts.indexOf(layout)
        if (type < 0) {
            layouts.add(layout)
            type = layouts.size - 1
        }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(layouts[viewType], parent, false)
        val holder = BindingViewHolder(itemView)
        for ((id, listener) in clickListeners) {
            val view = itemView.findViewById<View>(id) ?: continue
            var last = 0L
            view.setOnClickListener {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (listener.second) {
                    val now = SystemClock.elapsedRealtime()
                    if (now - last < clickThrottle) return@setOnClickListener
                    last = now
                }
                listener.first.invoke(holder, id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(_models!![position])
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter
        var viewBinding: ViewBinding? = null
        /** The item's data, untyped ([getModel] casts it). */
        @get:JvmName("getModelAny")
        var model: Any? = null
            private set

        /** The item's data binding, or null when its layout is not a data-binding layout. */
        private val dataBinding: ViewDataBinding? by lazy {
            DataBindingUtil.getBinding<ViewDataBinding>(itemView)
                ?: runCatching { DataBindingUtil.bind<ViewDataBinding>(itemView) }.getOrNull()
        }

        internal fun bind(model: Any?) {
            this.model = model
            dataBinding?.let {
                it.setVariable(modelId, model)
                it.executePendingBindings()
            }
            onBind?.invoke(this)
        }

        /** The position of this item in [models]. */
        val modelPosition: Int get() = layoutPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)

        /** The data binding of a data-binding item layout. */
        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B = dataBinding as B
    }
}
