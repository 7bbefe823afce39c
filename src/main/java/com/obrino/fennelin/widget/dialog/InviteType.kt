/*
 * Distinguishes personal invites from group invites; only these two constants exist.
 */
package com.obrino.fennelin.widget.dialog

enum class InviteType {
    PERSONAL, GROUP
}
