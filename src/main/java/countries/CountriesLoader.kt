package countries

import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.types.Countries

/** Loads the list of countries the profile can choose from. */
class CountriesLoader(private val apiServiceProvider: ApiServices) {

    suspend fun load(): Countries = apiServiceProvider.apiService.getCountries().awaitResponse().data
}
