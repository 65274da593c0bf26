/*
 * Supplies a SheetController with no dependencies, asking DeeplinkFactory for its link store on
 * every call.
 */
package app.providers;

import app.sheet.SheetController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonProvider4 implements Factory<SheetController> {
    public static SingletonProvider4 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static SheetController provide() {
        return Preconditions.checkNotNullFromProvides(DeeplinkFactory.INSTANCE.createLinkStore());
    }

    @Override
    public SheetController get() {
        return provide();
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE only when getInstance first touches this class,
     * lazily and thread-safely, so one factory is shared.
     */
    private static final class SingletonHolder {
        static final SingletonProvider4 INSTANCE = new SingletonProvider4();
    }
}
