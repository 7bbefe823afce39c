/*
 * Declares the presenter side of the location screen; it has no members.
 */
package com.obrino.fennelin.maps.ui.watch

interface IMapLocationPresenter
