/*
 * Binds the CFD trading-panel layout, R.layout.fragment_deals_cfd, into typed fields, two of which
 * are nested bindings built from child container views. inflate produces the root, and bind walks
 * its children in order, throwing with a resource name when a required one is absent. The chart
 * settings view, its barrier and the drawing tools settings view are optional and may be null in
 * the result. The root view is stored twice, as the private root and as cfdTradingPanelRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimenex.trading.R;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsSettingsView;
import com.mimenex.trading.modules.trading.toolbar.components.chart.settings.ChartSettingsView;

public final class FragmentDealsCfdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewDealsCfdButtonsBinding buttons;

  @NonNull
  public final View cfdTradingPanelRoot;

  /**
   * Null when the lookup in bind finds nothing; bind makes no check on it.
   */
  public final ChartSettingsView chartSettings;

  /**
   * May be null for the same reason as chartSettings.
   */
  public final Barrier chartSettingsBarrier;

  @NonNull
  public final TextView commission;

  @NonNull
  public final ViewDealsCfdConfigurationBinding configuration;

  /**
   * May be null, like chartSettings, because bind stores the lookup result unchecked.
   */
  public final DrawingToolsSettingsView drawingToolsSettingsView;

  private FragmentDealsCfdBinding(@NonNull View rootView,
      @NonNull ViewDealsCfdButtonsBinding buttons, @NonNull View cfdTradingPanelRoot,
      ChartSettingsView chartSettings, Barrier chartSettingsBarrier, @NonNull TextView commission,
      @NonNull ViewDealsCfdConfigurationBinding configuration,
      DrawingToolsSettingsView drawingToolsSettingsView) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cfdTradingPanelRoot = cfdTradingPanelRoot;
    this.chartSettings = chartSettings;
    this.chartSettingsBarrier = chartSettingsBarrier;
    this.commission = commission;
    this.configuration = configuration;
    this.drawingToolsSettingsView = drawingToolsSettingsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealsCfdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with attachToRoot false and
   * then calling addView keeps the returned root as the layout's own root rather than parent.
   */
  @NonNull
  public static FragmentDealsCfdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deals_cfd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required container is checked before its nested binding is built, so every nested bind
   * receives a non-null view. For example, if commission is missing after buttons was found, id
   * was already set to R.id.commission before the break, and commission is the name reported.
   */
  @NonNull
  public static FragmentDealsCfdBinding bind(@NonNull View rootView) {
    // Each required child that is missing breaks out of the block so its ID can be reported;
    // optional children may be null.
    int id;
    missingId: {
      id = R.id.buttons;
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      ViewDealsCfdButtonsBinding binddButtons = ViewDealsCfdButtonsBinding.bind(buttons);

      // The root is reused as cfdTradingPanelRoot without a lookup.
      View cfdTradingPanelRoot = rootView;

      // Optional lookups reassign id but never break, so a reported id always belongs to a
      // required child.
      id = R.id.chartSettings;
      ChartSettingsView chartSettings = ViewBindings.findChildViewById(rootView, id);

      id = R.id.chartSettingsBarrier;
      Barrier chartSettingsBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.commission;
      TextView commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.configuration;
      View configuration = ViewBindings.findChildViewById(rootView, id);
      if (configuration == null) {
        break missingId;
      }
      ViewDealsCfdConfigurationBinding bindconfiguration = ViewDealsCfdConfigurationBinding.bind(configuration);

      id = R.id.drawingToolsSettingsView;
      DrawingToolsSettingsView drawingToolsSettingsView = ViewBindings.findChildViewById(rootView, id);

      // Receives the nested bindings, not the raw buttons and configuration views.
      return new FragmentDealsCfdBinding(rootView, binddButtons, cfdTradingPanelRoot, chartSettings,
          chartSettingsBarrier, commission, bindconfiguration, drawingToolsSettingsView);
    }
    // Only a break reaches here; id still holds the ID of the missing child, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
