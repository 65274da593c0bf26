/*
 * Builds a HistoryDealsFetcher. get resolves the history provider and the deal mapper, and provide
 * passes both to DealsComponentFactory.createDealsHistoryRepository.
 */
package app.factory;

import com.mimenex.trading.data.types.deal.DealMapper;
import app.deals.HistoryDealsFetcher;
import MelbeBex.HistoryDealsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DealResponseProvider implements Factory<HistoryDealsFetcher> {
  private final Provider<HistoryDealsProvider> response;

  private final Provider<DealMapper> mapper;

  private DealResponseProvider(Provider<HistoryDealsProvider> response,
      Provider<DealMapper> mapper) {
    this.response = response;
    this.mapper = mapper;
  }

  @Override
  public HistoryDealsFetcher get() {
    // Both providers are queried again on every call.
    return provide(response.get(), mapper.get());
  }

  public static DealResponseProvider create(Provider<HistoryDealsProvider> response,
      Provider<DealMapper> mapper) {
    return new DealResponseProvider(response, mapper);
  }

  public static HistoryDealsFetcher provide(HistoryDealsProvider response, DealMapper mapper) {
    // A null result from the factory method fails here with a NullPointerException and is not
    // returned.
    return Preconditions.checkNotNull(DealsComponentFactory.INSTANCE.createDealsHistoryRepository(response, mapper));
  }
}
