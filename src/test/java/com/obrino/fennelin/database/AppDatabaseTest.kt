/*
 * Checks the per-user database singleton. setContext and setUserId are called before getInstance,
 * the pending-post DAO is taken through add, read and delete, and the database file is expected to
 * be named after the user id. The shared instance is closed and cleared after every test, so each
 * test opens its own.
 */
package com.obrino.fennelin.database

import android.app.Application
import com.obrino.fennelin.database.model.circle.OriginResource
import com.obrino.fennelin.database.model.circle.PushCircleOriginModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    @After
    fun closeDatabase() {
        // Clearing sInstance makes the next getInstance open a new database for whichever user id
        // is set at that point.
        AppDatabase.sInstance?.close()
        AppDatabase.sInstance = null
    }

    @Test
    fun storesAndReadsBackAPendingPostThroughTheDao() {
        AppDatabase.setContext(RuntimeEnvironment.getApplication())
        AppDatabase.setUserId("u42")
        val dao = AppDatabase.getInstance()!!.actionDao

        val post = PushCircleOriginModel(
            "push-1", "3", "hello", listOf(OriginResource("/sdcard/a.jpg", null, 640, 480)),
            2, "1700000000000", "u42"
        )
        dao.addStayPush(post)

        val stored = dao.getAllStayPush()
        assertEquals(1, stored.size)
        // The model read back must equal the stored one, including its resource list.
        assertEquals(post, stored[0])

        // Deletion goes by the post's id, here "push-1".
        dao.deleteStayPush("push-1")
        assertTrue(dao.getAllStayPush().isEmpty())
    }

    @Test
    fun eachUserHasItsOwnDatabaseFile() {
        val app = RuntimeEnvironment.getApplication()
        AppDatabase.setContext(app)
        AppDatabase.setUserId("first")
        assertNotNull(AppDatabase.getInstance())
        // A query runs before the file check, so the database has been opened on disk by then.
        AppDatabase.getInstance()!!.actionDao.getAllStayPush()
        // The file name is the user id followed by "_loop2_db.db", here "first_loop2_db.db".
        assertTrue(app.getDatabasePath("first_loop2_db.db").exists())
    }
}
