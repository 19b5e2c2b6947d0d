/*
 * Host-side services for plugins: registering activity callbacks, looking up loaded plugins and
 * calling another plugin by package name; each method is passed the calling plugin.
 */
package com.zalrovia.box.p;

import android.os.Bundle;

import java.util.List;

public interface PluginManager {
	public void registerActivityCallback(Plugin installer, ActivityCallback callback);

	public void unregisterActivityCallback(Plugin installer, ActivityCallback callback);
	
    public List<Plugin> getLoadedPlugins(Plugin caller);

    public Plugin getLoadedPlugin(Plugin caller, String packageName);
    
    /**
     * 跨插件间的调用
     */
    Bundle call(Plugin fromPlugin, String packageName, int cmd, Bundle bundle);
}
