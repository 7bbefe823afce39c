/*
 * Exposes ApiNetManager.createNewLoginService() as a function and calls it on every invoke.
 */
package com.obrino.fennelin.netmodule

internal object NewLoginServiceGetter : () -> ApiNetService {
    override fun invoke(): ApiNetService {
        return ApiNetManager.createNewLoginService()
    }
}
