/*
 * Describes one release: its last update time, its latest version, and two version strings that
 * mark upgrade thresholds.
 */
package com.obrino.fennelin.netmodule.model.other

data class VersionDetailModel(val last_update_time: Long,
                              val latest_version: String,
                              val ask_upgrade_below: String,//低于这个版本提醒升级
                              val force_upgrade_below: String)//低于这个版本强制升级
