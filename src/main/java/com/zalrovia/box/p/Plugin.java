/*
 * Base class for plugins: attach stores the context, target application and manager, and the final
 * getters return them, null until attach runs. OnPluginCreate is the one abstract hook, while
 * proxy maps and cross-plugin calls default to null until a subclass overrides them.
 */
package com.zalrovia.box.p;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;

public abstract class Plugin {
	private boolean attached;
	protected Application targetApplication;
	protected Context context;
	private PluginManager pluginManager;
	
	public abstract boolean OnPluginCreate();
	
	public final void attach(Context context, Application targetApplication, PluginManager pluginManager){
		// Only the first attach takes effect; later calls are ignored, so the first context,
		// application and manager stay fixed.
		if (!this.attached){
			this.context = context;
			this.attached = true;
			this.targetApplication = targetApplication;
			this.pluginManager = pluginManager;
		}
	}
	
	public final Application getTargetApplication(){
		return this.targetApplication;
	}
	
	public final Context getContext(){
		return this.context;
	}
	
	public final PluginManager getPluginManager(){
		return this.pluginManager;
	}

	/**
	 * By default no proxies are supplied; subclasses override to return binders keyed by name.
	 */
	public HashMap<String, IBinder> getInternalServiceProxy() {
		return null;
	}

	public HashMap<ComponentName, IBinder> getServiceProxyByComponent() {
		return null;
	}

	public HashMap<String, IBinder> getServiceProxyByAction() {
		return null;
	}

	/**
	 * 跨插件间的调用
	 */
	public Bundle pluginCall(Plugin fromPlugin, String pluginName, int cmd, Bundle bundle) {
		// By default no command is handled and null is returned.
		return null;
	}
}
