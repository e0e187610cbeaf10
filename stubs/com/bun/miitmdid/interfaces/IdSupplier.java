/*
 * Stand-in for the MSA device identifier SDK (not served by any registry): the ids it hands over.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
	boolean isSupported();

	String getOAID();

	String getVAID();

	String getAAID();
}
