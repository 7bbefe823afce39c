package com.obrino.fennelin.im.adapter

/**
 * Must differ from TYPE_FOOTER so the two row kinds stay distinct.
 */
const val TYPE_NORMAL = 11 //普通消息类型

const val TYPE_FOOTER = 12 //底部Footer类型
