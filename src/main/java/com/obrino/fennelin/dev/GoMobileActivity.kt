/*
 * Developer screen that tries out the prisazo bindings. One button fetches the user's profile
 * through a client from Prisazo.newSecureClient, and two others insert and list Picture rows in a
 * local database. initView opens the database before wiring the click handlers, and onDestroy
 * closes it. The network call runs on a background thread and posts its text back to the screen.
 */
package com.obrino.fennelin.dev

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.netmodule.NetConstants
import prisazo.Database
import prisazo.Prisazo
import prisazo.Picture
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import java.util.UUID

class GoMobileActivity :BaseActivity(){

    /**
     * Null until initDB runs; the database handlers pass it on as it is.
     */
    private var database : Database? =null
    private val sdf by lazy {
        SimpleDateFormat("HH:mm:ss", Locale.US)
    }
    lateinit var picture : Picture



    override fun getLayoutId(): Int {
        return R.layout.activity_go_mobile
    }

    override fun initView(savedInstanceState: Bundle?) {
        initDB()
        initEvent()
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.ping_btn).setOnClickListener {
            // The asset copy and the network call both block, so they run off the main thread; any
            // failure is only printed.
            Thread {
            try {
                // The bundled certificate is copied into a real file because newSecureClient is
                // given a file path, not a stream.
                val inputStream = assets.open("ca-cert.pem")

                val externalFilesDir = getExternalFilesDir(null)
                val file = File(externalFilesDir, "ca.pem")
                inputStream.use {
                val fileOutputStream = FileOutputStream(file)
                fileOutputStream.use {
                // Copies in 1024-byte chunks until read returns -1 at end of stream; each write
                // uses only length bytes, so a short last read adds no leftover bytes.
                val byteArray = ByteArray(1024)
                var length = inputStream.read(byteArray)
                while (-1 != length) {
                    fileOutputStream.write(byteArray, 0, length)
                    length = inputStream.read(byteArray)
                }
                inputStream.close()
                fileOutputStream.flush()
                fileOutputStream.close()
                }
                }

                val grpcClient = Prisazo.newSecureClient("client.chat-service.example:443", file.absolutePath, "")
                // The profile is requested with the fixed token from NetConstants.
                val profile = grpcClient.getMyProfile(NetConstants.TOKEN)
                // TextView updates have to run on the UI thread, not on the worker thread.
                runOnUiThread {
                findViewById<TextView>(R.id.result).text = """nick -> ${profile.nickname}
                bio -> ${profile.bio}
                gender -> ${profile.gender}
                id -> "${profile.userId}
                
            """.trimMargin()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            }.start()
        }

        findViewById<Button>(R.id.db_btn).setOnClickListener {
            // Inserts five pictures (0..4 inclusive), each with a random UUID and name suffixes
            // from 0 to 9999.
            for (i in 0..4){
                val picture = Picture()
                picture.uuid = UUID.randomUUID().toString()
                picture.fileName = "randomFile_" + Random().nextInt(10000)
                picture.url = "randomUrl_" + Random().nextInt(10000)
                picture.create(database)
            }
        }

        findViewById<Button>(R.id.db1_btn).setOnClickListener {
            val pictures = Picture().selectAll(database)
            val sb = StringBuffer()
            // Results are read through arrayLength and indexOf rather than a Kotlin list; each row
            // becomes fileName_url on its own line.
            for (i in 0 until pictures.arrayLength()) {
                val picture = pictures.indexOf(i)
                sb.append("" + picture.fileName + "_" + picture.url)
                sb.append("\n")
            }
            findViewById<TextView>(R.id.result1).text = sb
        }
    }

    private fun initDB() {
        // getExternalFilesDir returns null when shared storage is unavailable, and !! then throws.
        val externalFilesDir = getExternalFilesDir(null)!!
        database = Prisazo.newDB(externalFilesDir.absolutePath)
        picture= Picture()
    }

    override fun onDestroy() {
        // Closed before super.onDestroy; the ?. skips the close if the database was never opened.
        database?.close()
        super.onDestroy()
    }
}
