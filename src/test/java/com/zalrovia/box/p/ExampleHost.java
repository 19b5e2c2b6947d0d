// A stand-in for the box, which is not part of this project: it does the host's part.
package com.zalrovia.box.p;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

/**
 * Plays the host's part of the plugin contract: load attaches a plugin, runs its OnPluginCreate,
 * and registers it under the package name only when that returns true. Activity callbacks sit in a
 * list that dispatch walks in registration order. call routes a command to the plugin registered
 * under a package name.
 */
public class ExampleHost implements PluginManager {
	private final ArrayList<ActivityCallback> callbacks = new ArrayList<>();
	private final HashMap<String, Plugin> plugins = new HashMap<>();

	public boolean load(String packageName, Plugin plugin, Context context, Application target) {
		plugin.attach(context, target, this);
		boolean created = plugin.OnPluginCreate();
		// A plugin whose OnPluginCreate returns false stays attached but is never registered, so
		// lookups and calls by its name find nothing.
		if (created) plugins.put(packageName, plugin);
		return created;
	}

	public void dispatch(Consumer<ActivityCallback> event) {
		callbacks.forEach(event);
	}

	public void registerActivityCallback(Plugin installer, ActivityCallback callback) {
		callbacks.add(callback);
	}

	/**
	 * ArrayList.remove drops only the first equal entry, so a callback added twice still receives
	 * each dispatched event once.
	 */
	public void unregisterActivityCallback(Plugin installer, ActivityCallback callback) {
		callbacks.remove(callback);
	}

	public List<Plugin> getLoadedPlugins(Plugin caller) {
		// Returns an unmodifiable snapshot, so plugins loaded later never appear in it.
		return List.copyOf(plugins.values());
	}

	public Plugin getLoadedPlugin(Plugin caller, String packageName) {
		return plugins.get(packageName);
	}

	public Bundle call(Plugin fromPlugin, String packageName, int cmd, Bundle bundle) {
		Plugin plugin = plugins.get(packageName);
		// An unknown package name yields null rather than an error.
		return plugin == null ? null : plugin.pluginCall(fromPlugin, packageName, cmd, bundle);
	}
}
