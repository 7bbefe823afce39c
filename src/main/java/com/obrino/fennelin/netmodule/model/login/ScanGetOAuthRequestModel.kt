/*
 * Pairs a project name with a list of name-and-description scope entries.
 */
package com.obrino.fennelin.netmodule.model.login

data class ScanGetOAuthRequestModel(
        var project_name: String,
        var scopes: List<ScanGetOAuthRequestScopeModel>)
