/*
 * Derives an integer id for a Retrofit endpoint from its HTTP verb annotation and a base path.
 * requestId reads the path and verb from the annotation, joins the path onto the base, then hashes
 * the lowercased URL followed by the lowercased verb, so ids ignore letter case.
 */
package app.cookies

import java.util.Locale

import kotlin.jvm.JvmStatic

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

object RequestIds {

    @JvmStatic
    fun computeHash(url: String, method: String): Int {
        // Example: url "/v1/Users" with method "GET" hashes the string "/v1/usersget".
        return (url.lowercase(Locale.US) + method.lowercase(Locale.US)).hashCode()
    }

    private fun extractPath(annotation: Annotation): String? {
        return when (annotation) {
            is GET -> annotation.value
            is POST -> annotation.value
            is PATCH -> annotation.value
            is PUT -> annotation.value
            is DELETE -> annotation.value
            else -> null
        }
    }

    // An absolute method path replaces the base path.
    private fun joinPath(basePath: String, pathFromMethod: String): String {
        return if (pathFromMethod.startsWith('/')) pathFromMethod else basePath + pathFromMethod
    }

    private fun resolveHttpMethod(annotation: Annotation): String? {
        return when (annotation) {
            is GET -> "GET"
            is POST -> "POST"
            is PATCH -> "PATCH"
            is PUT -> "PUT"
            is DELETE -> "DELETE"
            else -> null
        }
    }

    @Throws(IllegalArgumentException::class)
    fun requestId(basePath: String, annotation: Annotation): Int {
        val path = extractPath(annotation)
        val method = resolveHttpMethod(annotation)

        // Any annotation other than the five verb annotations leaves both values null and throws
        // here.
        if (path == null || method == null) {
            throw IllegalArgumentException("Could not generate id for method!")
        }

        // Example: base "/api/" with "users" gives "/api/users"; with "/users" it gives "/users";
        // no separator is inserted.
        val url = joinPath(basePath, path)
        return computeHash(url, method)
    }

}
