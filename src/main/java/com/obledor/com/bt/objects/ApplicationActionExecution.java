/*
 * Single-method contract for anything that runs by calling executeAction.
 */
package com.obledor.com.bt.objects;

public interface ApplicationActionExecution
{
	void executeAction();
}
