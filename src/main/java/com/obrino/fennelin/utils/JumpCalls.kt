package com.obrino.fennelin.utils

import com.obrino.fennelin.App

/** The plain-function form of App.forceJumpToLogin() in which BaseActivity calls it. */
fun forceJumpToLogin(app: App) = app.forceJumpToLogin()
