/*
 * Holds a mutable, app-wide push certificate name with an Android default.
 */
package com.obrino.fennelin

object Config {
    var pushCertName = "fennelin-android"
}
