/*
 * Supplies the background Executor from ProvidersModule through one shared factory instance. The
 * holder class defers creating that instance until getInstance is first called, and each get()
 * asks ProvidersModule again.
 */
package app.providers;

import java.util.concurrent.Executor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorFactory implements Factory<Executor> {
   private static final class InstanceHolder {
      static final ExecutorFactory INSTANCE = new ExecutorFactory();
   }

   public static ExecutorFactory getInstance() {
      return InstanceHolder.INSTANCE;
   }

   public static Executor provideExecutor() {
      return Preconditions.checkNotNull(ProvidersModule.provideBackgroundExecutor());
   }

   @Override
   public Executor get() {
      return ExecutorFactory.provideExecutor();
   }
}
