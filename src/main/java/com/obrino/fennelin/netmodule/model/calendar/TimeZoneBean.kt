package com.obrino.fennelin.netmodule.model.calendar

//日历的时区列表
data class TimeZoneBean(val list : List<String>)
