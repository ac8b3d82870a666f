package com.module.livepull.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LivePullActivityViewModelStore constructor(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The activity's store is shared by its fragments; requireActivity throws when detached.
        return fragment.requireActivity().viewModelStore
    }
}
