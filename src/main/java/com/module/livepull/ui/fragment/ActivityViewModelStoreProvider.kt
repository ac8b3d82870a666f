package com.module.livepull.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the host activity's ViewModelStore for activityViewModels(). */
class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * requireActivity() throws when the fragment is not attached, so call this only while
     * attached.
     */
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
