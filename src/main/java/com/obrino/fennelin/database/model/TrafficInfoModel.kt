package com.obrino.fennelin.database.model

/**
 * @title:TrafficInfoModel
 */
data class TrafficInfoModel(
    var device_id: String,
    /**
     * 流量信息
     */
    var branch_data: String
) {
}
