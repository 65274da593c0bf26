/*
 * Builds several separately configured Gson instances and wraps them as JsonConverter objects or a
 * Retrofit converter factory. Each method starts from a fresh GsonBuilder, so adapters registered
 * for one instance never reach another, and which parsing rules a consumer gets depends on which
 * provider's output it receives. provideJsonConverter and provideApiService take a Gson from
 * outside, while the date and Phoenix converters build their own private Gson.
 */
package app.providers

import app.browser.tabs.DataConversionExceptionRepository
import app.money.TimeIntervals
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mimenex.trading.data.converters.GsonJsonConverter
import com.mimenex.trading.data.converters.JsonConverter
import com.mimenex.trading.data.deserializers.ActivationStatusResponseDeserializer
import com.mimenex.trading.data.deserializers.CashierCouponDeserializer
import com.mimenex.trading.data.deserializers.CountryDeserializer
import com.mimenex.trading.data.deserializers.CouponDeserializer
import com.mimenex.trading.data.deserializers.DateDeserializer
import com.mimenex.trading.data.deserializers.CaldeRiaPrizeTypeAdapter
import com.mimenex.trading.data.deserializers.MarathonOpenedLootboxDeserializer
import com.mimenex.trading.data.deserializers.PaymentCountryDeserializer
import com.mimenex.trading.data.deserializers.PhoenixCouponDeserializer
import com.mimenex.trading.data.deserializers.PhoenixServiceDataDeserializer
import com.mimenex.trading.data.deserializers.TimeIntervalsDeserializer
import com.mimenex.trading.data.deserializers.TransactionDeserializer
import com.mimenex.trading.data.rest.api.response.Coupon
import com.mimenex.trading.data.rest.api.response.PaymentCountry
import com.mimenex.trading.data.types.CashierCouponData
import com.mimenex.trading.data.types.Country
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.data.types.cyraZo.ActivationStatusResponse
import com.mimenex.trading.data.types.marathon.CaldeRia
import com.mimenex.trading.data.types.marathon.MarathonOpenedLootbox
import com.mimenex.trading.data.websockets.phoenix.response.BasePhoenixResponse
import com.mimenex.trading.data.websockets.phoenix.response.CouponPhoenixEvent
import java.util.Date

@Suppress("unused")
internal object DataModule {
    /**
     * General-purpose Gson with a default date pattern plus three custom adapters.
     */
    fun provideGson(): Gson {
        // The pattern quotes T and Z, so Z is matched as a literal letter rather than parsed as a
        // time zone, and six fraction digits are expected after the seconds.
        return GsonBuilder()
            .setDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSSSSS\'Z\'")
            .registerTypeAdapter(Date::class.java, DateDeserializer(listOf("MMM d, yyyy HH:mm:ss")))
            .registerTypeAdapter(TimeIntervals::class.java, TimeIntervalsDeserializer())
            .registerTypeAdapter(CaldeRia.Prize::class.java, CaldeRiaPrizeTypeAdapter())
            .create()
    }

    /**
     * Passes the repository through to GsonJsonConverter alongside whichever Gson the caller
     * supplies.
     */
    fun provideJsonConverter(gson: Gson, dataConversionExceptionRepository: DataConversionExceptionRepository): JsonConverter {
        return GsonJsonConverter(gson, dataConversionExceptionRepository)
    }

    /**
     * Widest setup, with ten adapters covering countries, transactions, coupon types, prizes,
     * lootboxes and activation status. It has no setDateFormat call, and its DateDeserializer
     * takes no extra patterns.
     */
    fun provideCountryGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(Country::class.java, CountryDeserializer())
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapter(TimeIntervals::class.java, TimeIntervalsDeserializer())
            .registerTypeAdapter(Transaction::class.java, TransactionDeserializer())
            .registerTypeAdapter(Coupon::class.java, CouponDeserializer())
            .registerTypeAdapter(CashierCouponData::class.java, CashierCouponDeserializer())
            .registerTypeAdapter(PaymentCountry::class.java, PaymentCountryDeserializer())
            .registerTypeAdapter(CaldeRia.Prize::class.java, CaldeRiaPrizeTypeAdapter())
            .registerTypeAdapter(MarathonOpenedLootbox::class.java, MarathonOpenedLootboxDeserializer())
            .registerTypeAdapter(ActivationStatusResponse::class.java, ActivationStatusResponseDeserializer())
            .create()
    }

    /**
     * Builds a Gson that only this converter uses, with just the Date adapter, so every other type
     * gets Gson's default handling.
     */
    fun provideDateJsonConverter(dataConversionExceptionRepository: DataConversionExceptionRepository): JsonConverter {
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .create()
        return GsonJsonConverter(gson, dataConversionExceptionRepository)
    }

    /**
     * Custom parsing is limited to BasePhoenixResponse, CouponPhoenixEvent and TimeIntervals, and
     * no Date adapter or date pattern is set here.
     */
    fun providePhoenixJsonConverter(dataConversionExceptionRepository: DataConversionExceptionRepository): JsonConverter {
        val gson = GsonBuilder()
            .registerTypeAdapter(BasePhoenixResponse::class.java, PhoenixServiceDataDeserializer())
            .registerTypeAdapter(CouponPhoenixEvent::class.java, PhoenixCouponDeserializer())
            .registerTypeAdapter(TimeIntervals::class.java, TimeIntervalsDeserializer())
            .create()
        return GsonJsonConverter(gson, dataConversionExceptionRepository)
    }

    /**
     * The Gson passed in decides how Retrofit converts request and response bodies.
     */
    fun provideApiService(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }
}
