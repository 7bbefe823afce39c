/*
 * Keeps a reference to its view and defines no methods.
 */
package com.obrino.fennelin.maps.ui.watch

class WatchLocationPresenter(
    private val mView: IMapLocationView
) : IMapLocationPresenter
