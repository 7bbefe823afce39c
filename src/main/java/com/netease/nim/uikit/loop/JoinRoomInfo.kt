/*
 * Room ids and credentials filled from join replies before posting.
 */
package com.netease.nim.uikit.loop

class JoinRoomInfo {
    var roomId = ""
    var trtcRoomId =0
    var sig= ""
    var privateKeyMap = ""
}
