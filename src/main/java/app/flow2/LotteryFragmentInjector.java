package app.flow2;

import Mhf576rC1lL.MuIFGFiSzXwLtjPbxSOrZIswFm;

import com.mimenex.trading.modules.lottery.main.LotteryFragment;
import viewmodel.factory.ViewModelFactoryHolder;

public final class LotteryFragmentInjector implements MuIFGFiSzXwLtjPbxSOrZIswFm<LotteryFragment> {
    /**
     * Overwrites the fragment's viewModelFactory field, so it must run before the fragment reads
     * that field.
     */
    public static void injectFragment(LotteryFragment fragment,
                                      ViewModelFactoryHolder viewModelFactoryHolder) {
        fragment.viewModelFactory = viewModelFactoryHolder;
    }
}
