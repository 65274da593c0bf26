/*
 * Abstracts a character source that can report its ends and current index, copy counted ranges
 * between repositories, and compare Countable spans.
 */
package shared.api;

import coupons.TradingCouponsRepository;

public interface CharSource {
   char firstChar();

   void copyRange(TradingCouponsRepository source, TradingCouponsRepository target, int count);

   int compareSpans(Countable first, Countable second);

   char lastChar();

   int currentIndex();
}
