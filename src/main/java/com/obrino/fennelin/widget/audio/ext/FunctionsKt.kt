@file:JvmName("FunctionsKt")

package com.obrino.fennelin.widget.audio.ext
