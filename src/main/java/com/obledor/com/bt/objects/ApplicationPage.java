/*
 * Describes an in-app page target: a goto tag plus a transaction id, the Class to show, a title
 * and PageData. Unlike the link and intent actions, executeAction here has an empty body, so
 * running it has no effect. The target data is only reachable through the getters.
 */
package com.obledor.com.bt.objects;

import java.io.Serializable;

public class ApplicationPage extends ApplicationAction implements Serializable
{

	private int transactionId;
	/**
	 * Raw Class is stored as given, without any check on what type it names.
	 */
	private Class classObj;
	private String title;
	private PageData pageData;

	public ApplicationPage(String gotoTag, int transactionId, Class classObj, String title, PageData pageData)
	{
		super(gotoTag);
		this.transactionId = transactionId;
		this.classObj = classObj;
		this.title = title;
		this.pageData = pageData;
	}

	public int getTransactionId()
	{
		return transactionId;
	}

	public void setTransactionId(int transactionId)
	{
		this.transactionId = transactionId;
	}

	public Class getClassObj()
	{
		return classObj;
	}

	public void setClassObj(Class classObj)
	{
		this.classObj = classObj;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public PageData getPageData()
	{
		return pageData;
	}

	public void setPageData(PageData pageData)
	{
		this.pageData = pageData;
	}

	/**
	 * The goto tag is read through the inherited getter because the field is private in
	 * ApplicationAction.
	 */
	@Override
	public String toString()
	{
		return "ApplicationPage{" +
				"gotoTag='" + getGotoTag() + '\'' +
				", transactionId=" + transactionId +
				", classObj=" + classObj +
				", title='" + title + '\'' +
				", pageData=" + pageData +
				'}';
	}

	@Override
	public void executeAction()
	{

	}
}
