package converter

import androidx.room.TypeConverter
import com.dravovel.mobileirdc.ui.fragment.Modifier
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Room's column form of a game's modifier list: the list as JSON. */
class Converters {
    @TypeConverter
    fun fromModifierList(list: List<Modifier>): String = Gson().toJson(list)

    @TypeConverter
    fun toModifierList(json: String): List<Modifier> =
        Gson().fromJson(json, object : TypeToken<List<Modifier>>() {}.type) ?: emptyList()
}
