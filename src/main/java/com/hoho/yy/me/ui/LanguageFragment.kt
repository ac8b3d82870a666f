/*
 * Shows the app's languages as a single-choice list, with the current language code checked. The
 * list rows come from LocalUtils.getCountries in order, so a row position is also an index into
 * languages. confirmSelection applies the checked code and posts a SelectLanguageEvent on
 * LiveDataBus under that class's simple name. It then finishes the host activity. confirmSelection
 * reads the lateinit list, so it must run only after onCreateView.
 */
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
import com.hoho.base.utils.LocalUtils

/** The language page's list: the app's languages (LocalUtils' countries); confirming applies and stores the chosen one, and announces it. */
class LanguageFragment : Fragment() {
    private lateinit var list: ListView
    /**
     * Lazy, so the adapter and confirmSelection both read the same list, from one call.
     */
    private val languages by lazy { LocalUtils.getCountries() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = ListView(requireContext()).apply { choiceMode = ListView.CHOICE_MODE_SINGLE }
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, languages.map { it.name })
        list.setItemChecked(languages.indexOfFirst { it.code == LocalUtils.getLanguageCode() }, true)
        return list
    }

    fun confirmSelection() {
        // With nothing checked, checkedItemPosition is ListView.INVALID_POSITION (-1), so
        // getOrNull gives null and nothing is applied, posted or finished.
        val language = languages.getOrNull(list.checkedItemPosition)?.code ?: return
        LocalUtils.applyLanguage(activity, language)
        LiveDataBus.post(SelectLanguageEvent::class.java.simpleName, SelectLanguageEvent(language))
        activity?.finish()
    }
}
