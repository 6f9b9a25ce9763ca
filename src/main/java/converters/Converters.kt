package converters

import androidx.room.TypeConverter
import com.dravovel.mobileirdc.data.model.bean.TitleContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Room's column form of a machine config's title/context list: the list as JSON. */
class Converters {
    @TypeConverter
    fun fromTitleContextList(list: List<TitleContext>?): String? = list?.let { Gson().toJson(it) }

    @TypeConverter
    fun toTitleContextList(json: String?): List<TitleContext>? =
        json?.let { Gson().fromJson(it, object : TypeToken<List<TitleContext>>() {}.type) }
}
