package ObmeZa;

import androidx.appcompat.app.QqttSpLccyLVaZ5;
import androidx.fragment.app.FragmentManager;

import inject.Preconditions;
import inject.Factory2;

public final class FragmentManagerResolver implements Factory2<FragmentManager> {

    /**
     * Returns the FragmentManager that the host supplies for this sheet, passed through
     * Preconditions.requireNonNull.
     */
    public static FragmentManager resolveFragmentManager(
        FragmentHost host, QqttSpLccyLVaZ5 sheet) {
      return Preconditions.requireNonNull(host.fragmentManagerFor(sheet));
    }
 }
