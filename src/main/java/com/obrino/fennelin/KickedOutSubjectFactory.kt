package com.obrino.fennelin

import io.reactivex.subjects.PublishSubject
import kotlin.jvm.functions.Function0

/**
 * Each call gives a fresh subject; subscribers only see events sent after they subscribe.
 */
object KickedOutSubjectFactory : Function0<PublishSubject<String>> {
    override fun invoke(): PublishSubject<String> {
        return PublishSubject.create()
    }
}
