/*
 * One scope entry: a name and its description, both non-null strings.
 */
package com.obrino.fennelin.netmodule.model.login

data class ScanGetOAuthRequestScopeModel(
        var name: String,
        var description: String)
