// Stand-in for the ixvevio charting SDK (not served): the SDK's resource ids; its layouts and styles are the app's own resources of these names.
package com.ixvevio.charting;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int name = com.mimenex.trading.R.id.name;
        public static final int isVisible = com.mimenex.trading.R.id.isVisible;
        public static final int pointMarker = com.mimenex.trading.R.id.pointMarker;
    }

    public static final class drawable {
        public static final int example_grayed_out_box_annotation_background = com.mimenex.trading.R.drawable.example_grayed_out_box_annotation_background;
    }

    public static final class styleable {
        public static final int[] IxveVioLegend = com.mimenex.trading.R.styleable.IxveVioLegend;
        public static final int IxveVioLegend_android_orientation = com.mimenex.trading.R.styleable.IxveVioLegend_android_orientation;
    }
}
