package com.obrino.fennelin.ui.activity.profile

/** The screen where a user edits their own profile is [PersonalDetailActivity]. */
typealias UserProfileEditActivity = PersonalDetailActivity
