/*
 * Each invoke creates a new PublishSubject<String>; none is cached or shared.
 */
package com.obrino.fennelin

import io.reactivex.subjects.PublishSubject

object KickedOutSubjectFactory : () -> PublishSubject<String> {
    override fun invoke(): PublishSubject<String> {
        return PublishSubject.create()
    }
}
