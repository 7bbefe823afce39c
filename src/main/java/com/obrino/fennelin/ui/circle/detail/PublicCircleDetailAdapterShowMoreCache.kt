/*
 * Supplies a lambda that returns a new, empty String-to-Boolean HashMap every time it is invoked.
 */
package com.obrino.fennelin.ui.circle.detail

import java.util.HashMap

internal val showMoreCache = { HashMap<String, Boolean>() }
