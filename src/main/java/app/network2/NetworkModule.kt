/*
 * Assembles the HTTP stack in three independent steps: an OkHttp client carrying the header
 * factory's header and network interceptors, a converter factory built from the given Json with
 * the application/json media type, and a Retrofit instance joining base URL, client and converter.
 * The methods keep no state, so callers create the client and converter first.
 */
package app.network2

import network.headers.addInterceptors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit.serialization.create
import retrofit2.Converter
import retrofit2.Retrofit
import kotlinx.serialization.json.Json

/**
 * Network module that provides the OkHttp client, the Retrofit instance and the JSON converter factory
 */
class NetworkModule {
    
    fun createOkHttpClient(headerFactory: HeaderFactory): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        
        return okHttpClientBuilder.addInterceptors(
            headerFactory.headerInterceptor(),
            headerFactory.networkInterceptor()
        ).build()
    }
    
    fun createRetrofit(baseUrl: String, okHttpClient: OkHttpClient, converterFactory: Converter.Factory): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build()
    }
    
    fun createConverterFactory(json: Json): Converter.Factory {
        return json.create("application/json".toMediaType())
    }

    companion object
}
