package com.obrino.fennelin.matrix

import com.tencent.mrs.plugin.IDynamicConfig

/**
 * Matrix's dynamic configuration: the switches App.initMatrix reads, and each key's default for
 * everything else.
 */
class DynamicConfigImpl : IDynamicConfig {

    val isMatrixEnable: Boolean
        get() = true

    val isFPSEnable: Boolean
        get() = true

    val isTraceEnable: Boolean
        get() = true

    override fun get(key: String, defStr: String): String = defStr

    override fun get(key: String, defInt: Int): Int = defInt

    override fun get(key: String, defLong: Long): Long = defLong

    override fun get(key: String, defBool: Boolean): Boolean = defBool

    override fun get(key: String, defFloat: Float): Float = defFloat
}
