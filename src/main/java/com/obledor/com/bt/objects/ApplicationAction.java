/*
 * Abstract base for a runnable app action; it holds a goto tag and leaves executeAction to
 * subclasses, and is Serializable.
 */
package com.obledor.com.bt.objects;

import java.io.Serializable;

public abstract class ApplicationAction implements Serializable, ApplicationActionExecution
{

	private String gotoTag;

	protected ApplicationAction(String gotoTag)
	{
		this.gotoTag = gotoTag;
	}

	public String getGotoTag()
	{
		return gotoTag;
	}

	public void setGotoTag(String gotoTag)
	{
		this.gotoTag = gotoTag;
	}
}
