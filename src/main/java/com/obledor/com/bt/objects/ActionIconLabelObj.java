/*
 * Describes one clickable action entry: an icon value, a label, a click listener and a text color.
 * It is Parcelable, but only icon and label are written to and read from a parcel. An instance
 * rebuilt from a parcel therefore has a null listener and a textColor of 0, and the caller must
 * set those again.
 */
package com.obledor.com.bt.objects;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ActionIconLabelObj implements Parcelable
{
	/**
	 * Both factory methods go through the Parcel constructor, so the restored objects lack the
	 * listener and color.
	 */
	public static final Creator<ActionIconLabelObj> CREATOR = new Creator<ActionIconLabelObj>()
	{
		@Override
		public ActionIconLabelObj createFromParcel(Parcel in)
		{
			return new ActionIconLabelObj(in);
		}

		@Override
		public ActionIconLabelObj[] newArray(int size)
		{
			return new ActionIconLabelObj[size];
		}
	};
	private int icon;
	private String label;
	private View.OnClickListener listener;
	private int textColor;

	public ActionIconLabelObj(int icon, String label, View.OnClickListener listener)
	{
		this.icon = icon;
		this.label = label;
		this.listener = listener;
		// The three-argument form sets the text color to white.
		this.textColor = Color.WHITE;
	}

	public ActionIconLabelObj(int icon, String label, View.OnClickListener listener, int textColor)
	{
		this.icon = icon;
		this.label = label;
		this.listener = listener;
		this.textColor = textColor;
	}

	/**
	 * Reads icon and then label, the same order in which writeToParcel writes them; changing one
	 * order without the other mixes the fields up.
	 */
	protected ActionIconLabelObj(Parcel in)
	{
		icon = in.readInt();
		label = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public int getIcon()
	{
		return icon;
	}

	public void setIcon(int icon)
	{
		this.icon = icon;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public View.OnClickListener getListener()
	{
		return listener;
	}

	public void setListener(View.OnClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Only these two fields cross a parcel, and their order must match the Parcel constructor.
		dest.writeInt(icon);
		dest.writeString(label);
	}

	public int getTextColor()
	{
		return textColor;
	}

	public void setTextColor(int textColor)
	{
		this.textColor = textColor;
	}

	@Override
	public String toString()
	{
		return "ActionIconLabelObj{" +
				"icon=" + icon +
				", label='" + label + '\'' +
				", listener=" + listener +
				", textColor=" + textColor +
				'}';
	}
}
