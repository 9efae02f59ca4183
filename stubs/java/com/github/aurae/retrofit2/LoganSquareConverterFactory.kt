// Stand-in for the LoganSquare Retrofit converter (com.github.aurae.retrofit2:converter-logansquare,
// not served here): converts request and response bodies of @JsonObject classes, and of Lists and
// String-keyed Maps of them, with LoganSquare. @JsonObject has CLASS retention, so a class counts as
// one when its LoganSquare mapper (X$$JsonObjectMapper) exists. Other types get null, so the next
// converter factory (Gson) handles them.
package com.github.aurae.retrofit2

import com.bluelinelabs.logansquare.LoganSquare
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class LoganSquareConverterFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = when (val kind = kindOf(type)) {
        null -> null
        is Kind.Single -> Converter<ResponseBody, Any?> { body -> body.use { LoganSquare.parse(it.byteStream(), kind.cls) } }
        is Kind.ListOf -> Converter<ResponseBody, Any?> { body -> body.use { LoganSquare.parseList(it.byteStream(), kind.cls) } }
        is Kind.MapOf -> Converter<ResponseBody, Any?> { body -> body.use { LoganSquare.parseMap(it.byteStream(), kind.cls) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = when (val kind = kindOf(type)) {
        null -> null
        is Kind.Single -> Converter<Any, RequestBody> { LoganSquare.serialize(it).toRequestBody(MEDIA_TYPE) }
        is Kind.ListOf -> Converter<List<Any>, RequestBody> { serializeList(it, kind.cls).toRequestBody(MEDIA_TYPE) }
        is Kind.MapOf -> Converter<Map<String, Any>, RequestBody> { serializeMap(it, kind.cls).toRequestBody(MEDIA_TYPE) }
    }

    private sealed class Kind(val cls: Class<Any>) {
        class Single(cls: Class<Any>) : Kind(cls)
        class ListOf(cls: Class<Any>) : Kind(cls)
        class MapOf(cls: Class<Any>) : Kind(cls)
    }

    private fun kindOf(type: Type): Kind? {
        if (type is Class<*>) return jsonObjectClass(type)?.let { Kind.Single(it) }
        if (type !is ParameterizedType) return null
        val raw = type.rawType as? Class<*> ?: return null
        val args = type.actualTypeArguments
        return when {
            List::class.java.isAssignableFrom(raw) && args.size == 1 ->
                jsonObjectClass(args[0])?.let { Kind.ListOf(it) }
            Map::class.java.isAssignableFrom(raw) && args.size == 2 && args[0] == String::class.java ->
                jsonObjectClass(args[1])?.let { Kind.MapOf(it) }
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun jsonObjectClass(type: Type): Class<Any>? {
        val cls = type as? Class<*> ?: return null
        return try {
            Class.forName(cls.name + MAPPER_SUFFIX, false, cls.classLoader)
            cls as Class<Any>
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    private fun <E> serializeList(list: List<E>, cls: Class<E>): String = LoganSquare.serialize(list, cls)

    private fun <E> serializeMap(map: Map<String, E>, cls: Class<E>): String = LoganSquare.serialize(map, cls)

    companion object {
        private const val MAPPER_SUFFIX = "\$\$JsonObjectMapper"
        private val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()

        @JvmStatic
        fun create(): LoganSquareConverterFactory = LoganSquareConverterFactory()
    }
}
