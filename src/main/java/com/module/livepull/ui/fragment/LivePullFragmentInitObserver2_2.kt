package com.module.livepull.ui.fragment

/**
 * Failure is ignored; the fragment keeps its previous necessary data.
 */
internal object LivePullFragmentInitObserver2_2 : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {

    }
}
