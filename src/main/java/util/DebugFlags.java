/*
 * Static helpers for a flag lookup in a string collection and for building a typed
 * java.lang.reflect.Proxy.
 */
package util;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class DebugFlags {
	// On eng and userdebug builds a ":dev" variant of the flag counts as well.
	public static boolean containsFlag(Collection<String> collection, String str) {
		return collection.contains(str) || (isDebugBuild() && collection.contains(str + ":dev"));
	}

	private static boolean isDebugBuild() {
		String str = Build.TYPE;
		return "eng".equals(str) || "userdebug".equals(str);
	}

	public static <T> T newProxy(Class<T> cls, InvocationHandler invocationHandler) {
		// A null handler yields null instead of a proxy.
		if (invocationHandler == null) {
			return null;
		}
		return cls.cast(Proxy.newProxyInstance(DebugFlags.class.getClassLoader(), new Class[]{cls}, invocationHandler));
	}
}
