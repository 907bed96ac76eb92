/*
 * Stand-in for Mac OS X's com.apple.eawt.ApplicationListener: the one event Flesh handles.
 */
package com.apple.eawt;

/**
 * Mac OS X's also declares handleAbout, handleQuit and others.
 */
public interface ApplicationListener
	{
	public void handlePreferences(ApplicationEvent event);
	}
