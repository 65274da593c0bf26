package app.navigation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * The app's screen and tab types. A screen is kept in fragment arguments, so it is Serializable.
 */
public final class Navigation {

    private Navigation() {
    }

    /**
     * A screen that a navigation container shows as a fragment under {@link #getTag()}. Screens
     * name their tag by one of the getters below; each falls back to the next, the last to the
     * class name.
     */
    public abstract static class FragmentScreen implements Serializable {

        @NonNull
        public abstract Fragment createFragment();

        @NonNull
        public String getTag() {
            return getFragmentTag();
        }

        @NonNull
        public String getFragmentTag() {
            return getScreenKey();
        }

        @NonNull
        public String getScreenKey() {
            return screenKey();
        }

        @NonNull
        public String screenKey() {
            return getScreenTag();
        }

        @NonNull
        public String getScreenTag() {
            return getRouteName();
        }

        @NonNull
        public String getRouteName() {
            return getScreenName();
        }

        @NonNull
        public String getScreenName() {
            return getClass().getName();
        }
    }

    /** Ordinals are default NavigationTabItem ids, so reordering constants changes ids. */
    public enum TabType {
        EDUCATION, TRADES, LANTEREL, BONUSES, TOURNAMENTS, ACCOUNT, CALENDAR, LOTTERY, DASHBOARD, MARATHON
    }
}
