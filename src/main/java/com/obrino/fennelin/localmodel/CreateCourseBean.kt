package com.obrino.fennelin.localmodel

import java.io.Serializable

/**
 * 课程班级数据
 */
data class CreateCourseBean(
    var id: String,
    var name:String,
    var code:String,
    var groupCount:Int,
    var userCount:Int): Serializable
