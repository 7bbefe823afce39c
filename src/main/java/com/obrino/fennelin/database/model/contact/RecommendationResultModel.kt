/*
 * Pairs a list of recommended friends with the next refresh time.
 */
package com.obrino.fennelin.database.model.contact

data class RecommendationResultModel(
    var recommendedFriends: List<RecommendationModel>,
    var nextRefreshTime: Long
)
