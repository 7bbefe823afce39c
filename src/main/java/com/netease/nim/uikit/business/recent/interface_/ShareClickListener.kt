/*
 * Callback contract with one no-argument method for each share destination.
 */
package com.netease.nim.uikit.business.recent.interface_

interface ShareClickListener {
    fun messageShare()

    fun facebookShare()

    fun whatsappShare()

    fun slackShare()

    fun otherShare()
}
