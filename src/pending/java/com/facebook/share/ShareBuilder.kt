/*
 * Generic self-typed builder whose build method returns the built model M.
 */
package com.facebook.share

interface ShareBuilder<M, B : ShareBuilder<M, B>?> {
    fun build(): M
}
