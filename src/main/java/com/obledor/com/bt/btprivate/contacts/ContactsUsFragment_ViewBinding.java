/*
 * Binds ContactsUsFragment's view fields to views found in an inflated layout when it is
 * constructed, and clears them again in unbind. The constructor must be given a layout root that
 * contains every listed id. Each instance can be unbound only once, because unbind records that it
 * has run by dropping its reference to the fragment.
 */
package com.obledor.com.bt.btprivate.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ContactsUsFragment_ViewBinding implements Unbinder
{
	/**
	 * Fragment whose fields are filled in; it becomes null once unbind has run, which is how a
	 * second call is detected.
	 */
	private ContactsUsFragment target;

	@UiThread
	public ContactsUsFragment_ViewBinding( ContactsUsFragment target, View source )
	{
		this.target = target;
		// Each lookup is required: if the id is missing from source or the view has another type,
		// ButterKnife throws, naming the quoted field, rather than leaving the field null.
		target.recyclerView = Utils.findRequiredViewAsType( source, R.id.phone_list, "field 'recyclerView'", RecyclerView.class );
		target.emailTv = Utils.findRequiredViewAsType( source, R.id.emailTv, "field 'emailTv'", TextView.class );
		target.webTv = Utils.findRequiredViewAsType( source, R.id.webTv, "field 'webTv'", TextView.class );
		target.facebookIv = Utils.findRequiredViewAsType( source, R.id.facebookIv, "field 'facebookIv'", ImageView.class );
		target.twitterIv = Utils.findRequiredViewAsType( source, R.id.twitterIv, "field 'twitterIv'", ImageView.class );
		target.youtubeIv = Utils.findRequiredViewAsType( source, R.id.youtubeIv, "field 'youtubeIv'", ImageView.class );
		target.linkedinIv = Utils.findRequiredViewAsType( source, R.id.linkedinIv, "field 'linkedinIv'", ImageView.class );
		target.instagramIv = Utils.findRequiredViewAsType( source, R.id.instagramIv, "field 'instagramIv'", ImageView.class );
		target.pinterestIv = Utils.findRequiredViewAsType( source, R.id.pinterestIv, "field 'pinterestIv'", ImageView.class );
		target.googlePlusIv = Utils.findRequiredViewAsType( source, R.id.googlePlusIv, "field 'googlePlusIv'", ImageView.class );
		target.ContactsContainerSV = Utils.findRequiredViewAsType( source, R.id.contacts_container_sv, "field 'ContactsContainerSV'", ScrollView.class );
		// emptyView is bound as a plain View, so no type cast or check is made for it.
		target.emptyView = Utils.findRequiredView( source, R.id.emptyView, "field 'emptyView'" );
	}

	@Override
	@CallSuper
	public void unbind()
	{
		ContactsUsFragment target = this.target;
		// A second call finds target already null and throws, so each binding must be matched by
		// exactly one unbind.
		if( target == null )
		{
			throw new IllegalStateException( "Bindings already cleared." );
		}
		this.target = null;

		// Nulling every field lets the views be collected after the fragment's view is gone, so
		// the fragment must not read these fields after this point.
		target.recyclerView = null;
		target.emailTv = null;
		target.webTv = null;
		target.facebookIv = null;
		target.twitterIv = null;
		target.youtubeIv = null;
		target.linkedinIv = null;
		target.instagramIv = null;
		target.pinterestIv = null;
		target.googlePlusIv = null;
		target.ContactsContainerSV = null;
		target.emptyView = null;
	}
}
