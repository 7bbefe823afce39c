/*
 * Checks that UserRequest.getStub gives call options with a deadline 1 to 20 whole seconds away.
 * The range tolerates time passing between creating the stub and reading it. The stub's channel is
 * shut down in finally, so it is closed whether or not the assertion holds.
 */
package com.obrino.fennelin.utils

import android.app.Application
import com.obrino.fennelin.utils.common.http.UserRequest
import io.grpc.ManagedChannel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpRequestTest {
    @Test
    fun aServiceStubGivesItsCallTwentySeconds() {
        val stub = UserRequest.getStub()
        try {
            val left = stub.callOptions.deadline?.timeRemaining(TimeUnit.SECONDS)
            assertTrue("deadline in $left s", left != null && left in 1..20)
        } finally {
            (stub.channel as ManagedChannel).shutdownNow()
        }
    }
}
