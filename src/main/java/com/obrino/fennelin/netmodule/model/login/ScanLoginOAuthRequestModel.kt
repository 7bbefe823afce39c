/*
 * Holds an approval flag and a sequence string, both mutable fields.
 */
package com.obrino.fennelin.netmodule.model.login

data class ScanLoginOAuthRequestModel(var approved: Boolean, var sequence: String)
