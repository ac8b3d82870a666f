/*
 * Keeps a most-recent-first search history of at most ten entries in the app's private
 * SharedPreferences under one key. Entries are stored as one comma-joined string with a trailing
 * comma, such as "b,a,c,", and are split and stripped of empty parts when read. addHistory moves a
 * repeated entry to the front instead of storing it twice.
 */
package com.hoho.base.utils

import app.utils.AppUtils as UtilsCore
import android.content.Context
import android.text.TextUtils

/**
 * @desc 搜索历史记录，最多保留十条，持久保存
 */
class SearchHistoryUtil {

    companion object {
        private const val PREF_NAME = "yy_sp"
        private const val HISTORY_KEY = "search_user_history"

        /**
         * 获取历史搜索记录
         */
        fun getHistory(): MutableList<String> {
            val sp = UtilsCore.getAppContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            val historyList = sp.getString(HISTORY_KEY, "")
            // Splitting "b,a," gives b, a and an empty string; the filter drops the empty part, so
            // an empty stored value gives an empty list.
            val list = historyList!!.split(",").filter { it.isNotEmpty() }.toMutableList()
            if (list.size == 1 && list[0] == "") list.clear()
            return list
        }

        fun addHistory(inputText:String){
            val context = UtilsCore.getAppContext()
            val sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            // Empty input is ignored, so nothing is written.
            if (TextUtils.isEmpty(inputText)) return
            val historyList = sp.getString(HISTORY_KEY, "")
            val list = historyList!!.split(",").filter { it.isNotEmpty() }.toMutableList()
            val edit = sp.edit()
            // For example, adding a to the list b, a, c removes the old a and inserts it first,
            // giving a, b, c, which is saved as "a,b,c,".
            if (list.size > 0) {
                for (i in 0 until list.size) {
                    if (inputText == list[i]) {
                        list.removeAt(i)
                        break
                    }
                }
                list.add(0, inputText)
                // Only one item is added per call, so removing the last, oldest entry is enough to
                // keep the list at ten.
                if (list.size > 10) list.removeAt(list.size-1)
                val builder = StringBuilder()
                for (i in 0 until list.size) builder.append("${list[i]},")
                edit.putString(HISTORY_KEY, builder.toString())
                // commit writes synchronously on the calling thread, unlike apply.
                edit.commit()
            } else{
                edit.putString(HISTORY_KEY, "$inputText,");
                edit.commit();
            }
        }

        fun clearHistory(){
            val sp = UtilsCore.getAppContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            val edit = sp.edit()
            // Clears every key in the whole yy_sp preference file, not only the history key.
            edit.clear()
            edit.commit()
        }
    }

}
