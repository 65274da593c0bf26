/*
 * Offers one static helper that builds a CfdChartPresenter from a scope provider, a deals
 * controller, an income tracker and a limits error translator, in that order. The class has no
 * fields, and no instance is needed to use it.
 */
package ui.deal;

import deals.DealsController;
import app.mvp.ScopeProvider;
import app.trading.cfd2.CfdDealIncomeTracker;
import app.trading.cfd2.InvestmentLimitsErrorTranslator;

import com.mimenex.trading.modules.trading.cfd.chart.CfdChartPresenter;
import dagger.internal.Factory;


public final class CfdChartPresenterFactory {

   public static CfdChartPresenter createChartPresenter(ScopeProvider scopeProvider, DealsController dealsRepository, CfdDealIncomeTracker incomeTracker, InvestmentLimitsErrorTranslator errorTranslator) {
      return new CfdChartPresenter(scopeProvider, dealsRepository, incomeTracker, errorTranslator);
   }
}
