package app.providers;

import app.sheet.PaymentFormatting;

/**
 * Needs no inputs, so one shared factory is enough.
 */
public final class SingletonProvider4 implements Providers.Factory2<PaymentFormatting.SheetController> {
    public static SingletonProvider4 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static PaymentFormatting.SheetController provide() {
        return Providers.Wrappers.wrap(DeeplinkFactory.INSTANCE.createLinkStore());
    }

    @Override
    public PaymentFormatting.SheetController get() {
        return provide();
    }

    /**
     * Holder class delays creating the instance until getInstance() first runs. Java class
     * initialisation makes this thread-safe without locks.
     */
    private static final class SingletonHolder {
        static final SingletonProvider4 INSTANCE = new SingletonProvider4();
    }
}
