// Stands in for the renamed banner library's page holder (com.qualaria.banner, not served).
package com.qualaria.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
