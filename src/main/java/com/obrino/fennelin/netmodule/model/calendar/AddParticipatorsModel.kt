/*
 * Pairs a scheduleId with a list of newParticipators strings; both fields can be reassigned.
 */
package com.obrino.fennelin.netmodule.model.calendar

data class AddParticipatorsModel(var scheduleId: String, var newParticipators: List<String>)
