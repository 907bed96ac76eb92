/*
 * Stand-in for Mac OS X's application menu (com.apple.eawt), which exists only on a Mac. It does
 * no more than keep what Flesh gives it, so that Flesh's Mac OS X path runs on any host.
 */
package com.apple.eawt;

import java.util.ArrayList;
import java.util.List;

public class Application
	{
	private static Application application = new Application();
	
	private List<ApplicationListener> listeners = new ArrayList<ApplicationListener>();
	
	public static Application getApplication()
		{
		return application;
		}
	
	public void setEnabledPreferencesMenu(boolean enabled)
		{
		}
	
	public void addPreferencesMenuItem()
		{
		}
	
	public void addApplicationListener(ApplicationListener listener)
		{
		// Kept, never called, unlike Mac OS X.
		listeners.add(listener);
		}
	}
