/*
 * Action that opens another app by package name, or opens its store link instead. executeAction
 * calls openAppOrLink, which first checks through PackageManager that the package is installed and
 * then asks for its launch intent. If either step fails, openUrl passes storeLink to IntentUtils.
 * Every call uses the application context taken from MobileApplicationClass.
 */
package com.obledor.com.bt.objects;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.utils.IntentUtils;

public class ApplicationIntent extends ApplicationAction
{
	String packageName;
	String storeLink;

	public ApplicationIntent(String gotoTag, String packageName, String storeLink)
	{
		super(gotoTag);
		this.packageName = packageName;
		this.storeLink = storeLink;
	}

	private void openUrl()
	{
		IntentUtils.openUrl(MobileApplicationClass.getInstance().getApplicationContext(), storeLink);
	}

	public void openAppOrLink()
	{
		// An installed package can still return a null launch intent, so that case also falls back
		// to the store link.
		if (isPackageInstalled(packageName, MobileApplicationClass.getInstance().getApplicationContext().getPackageManager()))
		{
			Intent launchIntent = MobileApplicationClass.getInstance().getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName);
			if (launchIntent != null)
			{
				launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				MobileApplicationClass.getInstance().getApplicationContext().startActivity(launchIntent);
			}
			else
			{
				openUrl();
			}
		}
		else
		{
			openUrl();
		}
	}

	private static boolean isPackageInstalled(String packageName, PackageManager packageManager)
	{
		try
		{
			// Flags 0 requests no extra package details; an unknown package throws
			// NameNotFoundException, which becomes false.
			packageManager.getPackageInfo(packageName, 0);
			return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	@Override
	public void executeAction()
	{
		openAppOrLink();
	}
}
