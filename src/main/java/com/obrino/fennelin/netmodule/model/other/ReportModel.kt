/*
 * Carries one report: its cause, proof picture, and the id and type of its target.
 */
package com.obrino.fennelin.netmodule.model.other

data class ReportModel(var cause: String,
                       var proofPic: String,
                       var targetId: String,
                       var targetType: String) {

    /**
     * String values for targetType.
     */
    companion object{
        const val TYPE_REPORT_USER = "USER"
        const val TYPE_REPORT_GROUP = "GROUP"
        const val TYPE_REPORT_CIRCLE = "CIRCLE"
    }
}
