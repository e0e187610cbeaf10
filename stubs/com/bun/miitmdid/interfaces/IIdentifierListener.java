/*
 * Stand-in for the MSA device identifier SDK (not served by any registry): the listener that
 * gets the ids.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
	void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
