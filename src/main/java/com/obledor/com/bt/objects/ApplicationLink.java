/*
 * Action that opens a fixed url: executeAction calls openUrl, which passes it to IntentUtils with
 * the application context.
 */
package com.obledor.com.bt.objects;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.utils.IntentUtils;

public class ApplicationLink extends ApplicationAction
{
	String url;

	public ApplicationLink(String gotoTag, String url)
	{
		super(gotoTag);
		this.url = url;
	}

	public void openUrl()
	{
		IntentUtils.openUrl(MobileApplicationClass.getInstance().getApplicationContext(), url);
	}

	@Override
	public void executeAction()
	{
		openUrl();
	}
}
