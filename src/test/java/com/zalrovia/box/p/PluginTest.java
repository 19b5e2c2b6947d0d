/*
 * Checks the plugin contract against ExampleHost: attachment and accessors, plugin-to-plugin calls
 * routed through the manager, and activity callback registration. The test class is itself the
 * ActivityCallback and records the last resumed activity in seen, so a test can tell whether a
 * dispatch reached it.
 */
package com.zalrovia.box.p;

import static org.junit.Assert.*;
import static org.mockito.Mockito.mock;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.List;

import org.junit.Test;

public class PluginTest implements ActivityCallback {
	ExampleHost host = new ExampleHost();
	Application app = new Application();
	ContextWrapper context = new ContextWrapper(null);
	Activity seen;

	public void OnActivityCreate(Activity target, Bundle savedInstanceState) {}
	public void OnActivityResume(Activity target) { seen = target; }
	public void OnActivityPause(Activity target) {}
	public void OnActivityDestroy(Activity target) {}

	static class Quiet extends Plugin {
		public boolean OnPluginCreate() { return true; }
	}

	@Test
	public void load() {
		Plugin plugin = new Quiet();
		assertTrue(host.load("a", plugin, context, app));
		// The second attach uses different objects, and the assertions below expect the first
		// context, target application and manager to remain.
		plugin.attach(app, new Application(), new ExampleHost());
		assertSame(context, plugin.getContext());
		assertSame(app, plugin.getTargetApplication());
		assertSame(host, plugin.getPluginManager());
		assertEquals(List.of(plugin), host.getLoadedPlugins(plugin));
		assertSame(plugin, host.getLoadedPlugin(plugin, "a"));
		assertNull(plugin.getInternalServiceProxy());
		assertNull(plugin.getServiceProxyByComponent());
		assertNull(plugin.getServiceProxyByAction());
		assertNull(plugin.pluginCall(plugin, "a", 1, null));
	}

	@Test
	public void call() {
		Plugin a = new Quiet(), b = new Quiet() {
			public Bundle pluginCall(Plugin fromPlugin, String pluginName, int cmd, Bundle bundle) {
				// The bundle comes back only when the caller is a, so receiving the same instance
				// shows that the host passed the sender through unchanged.
				return fromPlugin == a ? bundle : null;
			}
		};
		host.load("a", a, context, app);
		host.load("b", b, context, app);
		Bundle sent = new Bundle();
		assertSame(sent, a.getPluginManager().call(a, "b", 7, sent));
		// No plugin is loaded under c, so the host returns null without calling any plugin.
		assertNull(a.getPluginManager().call(a, "c", 7, sent));
	}

	@Test
	public void activityCallbacks() {
		Plugin plugin = new Quiet();
		host.load("a", plugin, context, app);
		Activity activity = mock(Activity.class);
		plugin.getPluginManager().registerActivityCallback(plugin, this);
		host.dispatch(c -> c.OnActivityResume(activity));
		assertSame(activity, seen);
		plugin.getPluginManager().unregisterActivityCallback(plugin, this);
		// Cleared so that the next assertion passes only if the second dispatch reached no
		// callback.
		seen = null;
		host.dispatch(c -> c.OnActivityResume(activity));
		assertNull(seen);
	}
}
