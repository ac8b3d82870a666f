/*
 * Declares callbacks for a dismissal and for a follow-state change that carries the new value.
 */
package com.module.livepull.ui.fragment

interface LiveEndListener {
  fun onDismiss()
  fun onFollowChanged(followed: Boolean)
}
