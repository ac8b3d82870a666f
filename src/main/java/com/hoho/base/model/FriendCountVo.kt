/*
 * Mutable holder for a user's fan, follow and friend totals, with no defaults.
 */
package com.hoho.base.model

data class FriendCountVo(
    var fansCount: Int,
    var followCount: Int,
    var friendCount: Int
)
