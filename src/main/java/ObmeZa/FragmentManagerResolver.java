/*
 * Gets the FragmentManager that a FragmentHost gives for a sheet and hands it to dependency
 * injection.
 */
package ObmeZa;

import androidx.appcompat.app.QqttSpLccyLVaZ5;
import androidx.fragment.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class FragmentManagerResolver implements Factory<FragmentManager> {

    public static FragmentManager resolveFragmentManager(
        FragmentHost host, QqttSpLccyLVaZ5 sheet) {
      // A null manager from the host throws NullPointerException here instead of being returned.
      return Preconditions.checkNotNull(host.fragmentManagerFor(sheet));
    }
 }
