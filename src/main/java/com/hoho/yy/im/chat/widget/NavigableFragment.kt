/*
 * Adds back-stack navigation helpers to a platform android.app.Fragment: popBack pops the fragment
 * manager's stack, and showFragment puts a new fragment into this fragment's own container id.
 */
package com.hoho.yy.im.chat.widget

import android.app.Fragment

open class NavigableFragment : Fragment() {

    fun popBack() {
        fragmentManager.popBackStack()
    }

    fun showFragment(fragment: Fragment?, addToBack: Boolean) {
        replaceOrAddFragment(id, fragment, null, addToBack)
    }

    fun replaceOrAddFragment(targetId: Int, fragment: Fragment?, backTag: String?, addToBack: Boolean) {
        val trx = fragmentManager.beginTransaction()
        // If addToBack is true, this fragment is hidden and the new one is added over it; if
        // false, the new one replaces it. Both paths are put on the back stack, so popBack undoes
        // either.
        if (addToBack) {
            trx.hide(this@NavigableFragment)
            trx.add(targetId, fragment)
        } else {
            trx.replace(targetId, fragment)
        }
        trx.addToBackStack(backTag)
        // Allows the commit even after state has been saved, at the cost that the change can be
        // lost if the activity is restored.
        trx.commitAllowingStateLoss()
    }
}
