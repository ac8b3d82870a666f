/*
 * Room type converters that store lists of photo and tag models as JSON text columns through Gson
 * and parse them back, each format method pairing with the to method of the same element type. An
 * empty list is saved as null and read back as null, so it never returns as an empty list.
 */
package com.hoho.base.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.hoho.base.model.PhotoList
import com.hoho.base.model.TagList
import com.hoho.base.model.Tags

/**
 * Keep exempts the class from removal or renaming during code shrinking.
 */
@androidx.annotation.Keep
class AppDbConverters {

    private val gson = Gson()

    // An empty list is stored as null; a null list is still written out as JSON.
    @TypeConverter
    fun formatPhotoList(list: List<PhotoList>?): String? {
        if (list != null && list.isEmpty()) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun formatTags(list: List<Tags>?): String? {
        if (list != null && list.isEmpty()) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun formatUserTagList(list: List<TagList>?): String? {
        if (list != null && list.isEmpty()) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun toPhotoList(json: String?): List<PhotoList>? {
        // Both null and "" give null, and the text "null" that a null list was saved as also
        // parses back to null through Gson. The anonymous TypeToken subclass keeps the element
        // type that erasure would otherwise drop.
        return if (json.isNullOrEmpty()) null
        else gson.fromJson<List<PhotoList>>(json, object : com.google.gson.reflect.TypeToken<List<PhotoList>>() {}.type)
    }

    @TypeConverter
    fun toTags(json: String?): List<Tags>? {
        return if (json.isNullOrEmpty()) null
        else gson.fromJson<List<Tags>>(json, object : com.google.gson.reflect.TypeToken<List<Tags>>() {}.type)
    }

    @TypeConverter
    fun toUserTagList(json: String?): List<TagList>? {
        return if (json.isNullOrEmpty()) null
        else gson.fromJson<List<TagList>>(json, object : com.google.gson.reflect.TypeToken<List<TagList>>() {}.type)
    }
}
