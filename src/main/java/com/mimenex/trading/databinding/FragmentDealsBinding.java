/*
 * Holds typed references to the views of the deals trading-panel layout, one of which is wrapped
 * in a nested ViewDealTimerBinding. inflate loads R.layout.fragment_deals and passes the root to
 * bind, which checks most children and stops at the first missing one, reporting its resource
 * name. Three children (the chart settings view, its barrier and the drawing tools settings view)
 * are looked up without a check, so their fields can be null and callers must test them before
 * use. The root is kept as a plain View and is also exposed as binTradingPanelRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimenex.trading.R;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsSettingsView;
import com.mimenex.trading.modules.trading.toolbar.components.chart.settings.ChartSettingsView;

public final class FragmentDealsBinding implements ViewBinding {
  /**
   * Typed as View, not as a specific layout class, because bind accepts any root without casting
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView assetsIncreasedValue;

  @NonNull
  public final TextView assetsLabel;

  @NonNull
  public final ConstraintLayout assetsLayout;

  @NonNull
  public final TextView assetsName;

  @NonNull
  public final ComposeView assetsTimer;

  /**
   * Refers to the same object as rootView; bind does not search for it.
   */
  @NonNull
  public final View binTradingPanelRoot;

  public final ChartSettingsView chartSettings;

  /**
   * May be null for the same reason as chartSettings.
   */
  public final Barrier chartSettingsBarrier;

  @NonNull
  public final View createDealCover;

  @NonNull
  public final FrameLayout createDealDownLayout;

  @NonNull
  public final FrameLayout createDealUpLayout;

  /**
   * Holds a nested binding built from the child with ID dealTimerRoot, not the raw view itself.
   */
  @NonNull
  public final ViewDealTimerBinding dealTimerRoot;

  /**
   * May be null, like chartSettings, because bind does not check it.
   */
  public final DrawingToolsSettingsView drawingToolsSettingsView;

  @NonNull
  public final TextView expirationLabel;

  @NonNull
  public final LinearLayout expirationLayout;

  @NonNull
  public final TextView expirationValue;

  @NonNull
  public final TextView incomeDownValue;

  @NonNull
  public final TextView incomeUpValue;

  @NonNull
  public final TextView investmentLabel;

  @NonNull
  public final LinearLayout investmentLayout;

  @NonNull
  public final TextView investmentValue;

  private FragmentDealsBinding(@NonNull View rootView, @NonNull TextView assetsIncreasedValue,
      @NonNull TextView assetsLabel, @NonNull ConstraintLayout assetsLayout,
      @NonNull TextView assetsName, @NonNull ComposeView assetsTimer,
      @NonNull View binTradingPanelRoot, ChartSettingsView chartSettings,
      Barrier chartSettingsBarrier, @NonNull View createDealCover,
      @NonNull FrameLayout createDealDownLayout, @NonNull FrameLayout createDealUpLayout,
      @NonNull ViewDealTimerBinding dealTimerRoot,
      DrawingToolsSettingsView drawingToolsSettingsView,
      @NonNull TextView expirationLabel, @NonNull LinearLayout expirationLayout,
      @NonNull TextView expirationValue, @NonNull TextView incomeDownValue,
      @NonNull TextView incomeUpValue, @NonNull TextView investmentLabel,
      @NonNull LinearLayout investmentLayout, @NonNull TextView investmentValue) {
    this.rootView = rootView;
    this.assetsIncreasedValue = assetsIncreasedValue;
    this.assetsLabel = assetsLabel;
    this.assetsLayout = assetsLayout;
    this.assetsName = assetsName;
    this.assetsTimer = assetsTimer;
    this.binTradingPanelRoot = binTradingPanelRoot;
    this.chartSettings = chartSettings;
    this.chartSettingsBarrier = chartSettingsBarrier;
    this.createDealCover = createDealCover;
    this.createDealDownLayout = createDealDownLayout;
    this.createDealUpLayout = createDealUpLayout;
    this.dealTimerRoot = dealTimerRoot;
    this.drawingToolsSettingsView = drawingToolsSettingsView;
    this.expirationLabel = expirationLabel;
    this.expirationLayout = expirationLayout;
    this.expirationValue = expirationValue;
    this.incomeDownValue = incomeDownValue;
    this.incomeUpValue = incomeUpValue;
    this.investmentLabel = investmentLabel;
    this.investmentLayout = investmentLayout;
    this.investmentValue = investmentValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment; the caller places the returned root in a
   * hierarchy.
   */
  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflater returns the layout root, not parent. When attachToParent
   * is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View as the root because nothing is cast; a root from another layout fails at the
   * first required child it lacks.
   */
  @NonNull
  public static FragmentDealsBinding bind(@NonNull View rootView) {
    // Each required child that is missing breaks out of the block so its ID can be reported;
    // optional children may be null.
    int id;
    missingId: {
      id = R.id.assetsIncreasedValue;
      TextView assetsIncreasedValue = ViewBindings.findChildViewById(rootView, id);
      if (assetsIncreasedValue == null) {
        break missingId;
      }

      id = R.id.assetsLabel;
      TextView assetsLabel = ViewBindings.findChildViewById(rootView, id);
      if (assetsLabel == null) {
        break missingId;
      }

      id = R.id.assetsLayout;
      ConstraintLayout assetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsLayout == null) {
        break missingId;
      }

      id = R.id.assetsName;
      TextView assetsName = ViewBindings.findChildViewById(rootView, id);
      if (assetsName == null) {
        break missingId;
      }

      id = R.id.assetsTimer;
      ComposeView assetsTimer = ViewBindings.findChildViewById(rootView, id);
      if (assetsTimer == null) {
        break missingId;
      }

      // The root doubles as binTradingPanelRoot, so no lookup is made for it.
      View binTradingPanelRoot = rootView;

      // No null check follows. id is still overwritten, but because optional lookups never break,
      // the id reported on failure always belongs to a required child. For example, if
      // createDealCover is missing, id moves from R.id.chartSettingsBarrier to
      // R.id.createDealCover before the break, and that name is reported.
      id = R.id.chartSettings;
      ChartSettingsView chartSettings = ViewBindings.findChildViewById(rootView, id);

      id = R.id.chartSettingsBarrier;
      Barrier chartSettingsBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.createDealCover;
      View createDealCover = ViewBindings.findChildViewById(rootView, id);
      if (createDealCover == null) {
        break missingId;
      }

      id = R.id.createDealDownLayout;
      FrameLayout createDealDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (createDealDownLayout == null) {
        break missingId;
      }

      id = R.id.createDealUpLayout;
      FrameLayout createDealUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (createDealUpLayout == null) {
        break missingId;
      }

      id = R.id.dealTimerRoot;
      // Found as a plain View and checked here, because ViewDealTimerBinding.bind takes a non-null
      // view.
      View dealTimerRoot = ViewBindings.findChildViewById(rootView, id);
      if (dealTimerRoot == null) {
        break missingId;
      }
      // The nested binding is created before the later children are checked, so it is built even
      // if a later required child, such as expirationLabel, turns out to be missing.
      ViewDealTimerBinding binddealTimerRoot = ViewDealTimerBinding.bind(dealTimerRoot);

      // Optional like chartSettings; a null result goes straight to the constructor.
      id = R.id.drawingToolsSettingsView;
      DrawingToolsSettingsView drawingToolsSettingsView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.expirationLabel;
      TextView expirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (expirationLabel == null) {
        break missingId;
      }

      id = R.id.expirationLayout;
      LinearLayout expirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationLayout == null) {
        break missingId;
      }

      id = R.id.expirationValue;
      TextView expirationValue = ViewBindings.findChildViewById(rootView, id);
      if (expirationValue == null) {
        break missingId;
      }

      id = R.id.incomeDownValue;
      TextView incomeDownValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeDownValue == null) {
        break missingId;
      }

      id = R.id.incomeUpValue;
      TextView incomeUpValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeUpValue == null) {
        break missingId;
      }

      id = R.id.investmentLabel;
      TextView investmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (investmentLabel == null) {
        break missingId;
      }

      id = R.id.investmentLayout;
      LinearLayout investmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (investmentLayout == null) {
        break missingId;
      }

      id = R.id.investmentValue;
      TextView investmentValue = ViewBindings.findChildViewById(rootView, id);
      if (investmentValue == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw dealTimerRoot view, and passes the same
      // rootView twice: once as the private root and once as binTradingPanelRoot.
      return new FragmentDealsBinding(rootView, assetsIncreasedValue, assetsLabel, assetsLayout,
          assetsName, assetsTimer, binTradingPanelRoot, chartSettings, chartSettingsBarrier,
          createDealCover, createDealDownLayout, createDealUpLayout, binddealTimerRoot,
          drawingToolsSettingsView, expirationLabel, expirationLayout, expirationValue,
          incomeDownValue, incomeUpValue, investmentLabel, investmentLayout, investmentValue);
    }
    // Reached only through a break; the last id assigned names the missing view, and
    // getResourceName turns it into the package-qualified name used in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
