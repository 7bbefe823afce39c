/*
 * Empty marker type for the view a location presenter holds.
 */
package com.obrino.fennelin.maps.ui.watch

interface IMapLocationView
