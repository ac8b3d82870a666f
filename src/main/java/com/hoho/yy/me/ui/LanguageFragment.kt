package com.hoho.yy.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.SelectLanguageEvent
import java.util.Locale

/** The language page's list: the languages the app has resources for; confirming announces the chosen one. */
class LanguageFragment : Fragment() {
    private lateinit var list: ListView
    private val languages by lazy { requireContext().assets.locales.filter { it.isNotEmpty() }.ifEmpty { listOf(Locale.getDefault().toLanguageTag()) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = ListView(requireContext()).apply { choiceMode = ListView.CHOICE_MODE_SINGLE }
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice,
            languages.map { Locale.forLanguageTag(it).displayName })
        list.setItemChecked(languages.indexOfFirst { Locale.forLanguageTag(it).language == Locale.getDefault().language }, true)
        return list
    }

    fun confirmSelection() {
        val language = languages.getOrNull(list.checkedItemPosition) ?: return
        LiveDataBus.post(SelectLanguageEvent::class.java.simpleName, SelectLanguageEvent(language))
        activity?.finish()
    }
}
