/*
 * Builds Retrofit converters from one Moshi instance, asking it for an adapter per declared type.
 * Request values are serialized through that adapter into an okio Buffer and sent as a JSON body.
 * Response bodies go with their adapter to CustomResponseBodyConverter. create() without arguments
 * builds a Moshi that includes KotlinJsonAdapterFactory.
 */
package com.obrino.fennelin.netmodule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converters backed by Moshi: request bodies are written as JSON, and responses go
 * through CustomResponseBodyConverter, which checks the server's code/msg envelope.
 */
class MoshiConverterFactory private constructor(private val moshi: Moshi) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Never returns null, so Retrofit consults no later converter factory for any response
        // type.
        val adapter: JsonAdapter<Any> = moshi.adapter(type)
        return CustomResponseBodyConverter(adapter)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter: JsonAdapter<Any> = moshi.adapter(type)
        return Converter<Any, RequestBody> { value ->
            val buffer = Buffer()
            // The whole value is serialized into memory before the body is built, so the body's
            // byte length is known.
            adapter.toJson(buffer, value)
            RequestBody.create(MEDIA_TYPE, buffer.readByteString())
        }
    }

    companion object {
        /**
         * Declares UTF-8, the encoding Moshi writes into the buffer.
         */
        private val MEDIA_TYPE: MediaType = MediaType.get("application/json; charset=UTF-8")

        @JvmStatic
        fun create(): MoshiConverterFactory =
            create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())

        @JvmStatic
        fun create(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory(moshi)
    }
}
