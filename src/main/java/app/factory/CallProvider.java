/*
 * Supplies a deal cache to the dependency graph. create captures seven providers, and get resolves
 * each of them, then passes the values to provide. provide delegates to
 * DealsComponentFactory.createGsonDealsLoader. Code that already holds the seven values can call
 * provide directly and skip the providers. The captured providers are the only state, and they are
 * never reassigned.
 */
package app.factory;

import RenbeTo.AccountManager;
import com.google.gson.Gson;
import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.DealMapper;
import app.deals2.DealCache;
import network.ApiServices;
import app.phoenix.socket.PhoenixSocketConnection;
import kotlinx.coroutines.CoroutineScope;
import app.misarex.restriction.ElleLorUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CallProvider implements Factory<DealCache<? extends Deal>> {
  private final Provider<CoroutineScope> client;

  private final Provider<AccountManager> account;

  private final Provider<ApiServices> request;

  private final Provider<ElleLorUseCase> listener;

  private final Provider<DealMapper> mapper;

  private final Provider<PhoenixSocketConnection> cache;

  private final Provider<Gson> gson;

  /**
   * The constructor is private, so outside code gets instances only through create.
   */
  private CallProvider(Provider<CoroutineScope> client, Provider<AccountManager> account,
      Provider<ApiServices> request, Provider<ElleLorUseCase> listener,
      Provider<DealMapper> mapper, Provider<PhoenixSocketConnection> cache,
      Provider<Gson> gson) {
    this.client = client;
    this.account = account;
    this.request = request;
    this.listener = listener;
    this.mapper = mapper;
    this.cache = cache;
    this.gson = gson;
  }

  @Override
  public DealCache<? extends Deal> get() {
    // Every provider is queried again on each call, so whether the cache is new or shared depends
    // on those providers and the factory method. All seven parameter types differ, so passing the
    // arguments in the wrong order would not compile.
    return provide(client.get(), account.get(), request.get(), listener.get(), mapper.get(), cache.get(), gson.get());
  }

  public static CallProvider create(Provider<CoroutineScope> client,
      Provider<AccountManager> account, Provider<ApiServices> request,
      Provider<ElleLorUseCase> listener, Provider<DealMapper> mapper,
      Provider<PhoenixSocketConnection> cache, Provider<Gson> gson) {
    return new CallProvider(client, account, request, listener, mapper, cache, gson);
  }

  public static DealCache<? extends Deal> provide(CoroutineScope client, AccountManager account,
      ApiServices request, ElleLorUseCase listener, DealMapper mapper,
      PhoenixSocketConnection cache, Gson gson) {
    // checkNotNull turns a null from the factory method into an immediate NullPointerException, so
    // null is never handed on as the cache.
    return Preconditions.checkNotNull(DealsComponentFactory.INSTANCE.createGsonDealsLoader(client, account, request, listener, mapper, cache, gson));
  }
}
