/*
 * Gives a presenter the AppCompatActivity that hosts the share screen.
 */
package com.obrino.fennelin.ui.activity.share.presenter

import androidx.appcompat.app.AppCompatActivity

interface IShareView {

    fun getActivity(): AppCompatActivity
}
