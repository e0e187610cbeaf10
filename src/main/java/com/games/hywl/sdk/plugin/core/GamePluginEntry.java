package com.games.hywl.sdk.plugin.core;

/**
 * A plugin the page may call: its service name, its class, and whether it is created at start.
 */
public class GamePluginEntry {
	public final String service;
	public final String pluginClass;
	public final boolean onload;

	public GamePluginEntry(String service, String pluginClass, boolean onload) {
		this.service = service;
		this.pluginClass = pluginClass;
		this.onload = onload;
	}
}
