/*
 * Receives activity lifecycle events; plugins register implementations through
 * PluginManager.registerActivityCallback, naming themselves as installer.
 */
package com.zalrovia.box.p;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityCallback {
	void OnActivityCreate(Activity target, Bundle savedInstanceState);
	void OnActivityResume(Activity target);
	void OnActivityPause(Activity target);
	void OnActivityDestroy(Activity target);
}
