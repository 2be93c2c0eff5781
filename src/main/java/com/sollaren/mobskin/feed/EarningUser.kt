/*
 * Name, optional photo and point total for one user, plus a transient mock flag.
 */
package com.sollaren.mobskin.feed

data class EarningUser(
        var name: String = "",
        var photo: String? = null,
        var points: Long = 0,
        @Transient var mock: Boolean = false
)
