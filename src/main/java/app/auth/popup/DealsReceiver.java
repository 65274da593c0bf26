package app.auth.popup;

import com.mimenex.trading.data.types.deal.Deal;

import java.util.List;

/**
 * Callback interface for receiving deals
 */
public interface DealsReceiver<T extends Deal> {
    /**
     * The bound on T lets an implementation accept a single Deal subtype.
     */
    void onDealsReceived(List<T> deals);
}
