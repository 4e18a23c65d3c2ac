/*
 * Binds BaseProductsPreview's view fields from an inflated layout and attaches debounced click
 * listeners that call its view-all and header-toggle methods. The clicked views are kept so that
 * unbind can detach their listeners as well as null the fields. An instance can be unbound only
 * once.
 */
package com.obledor.com.bt.btprivate.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class BaseProductsPreview_ViewBinding implements Unbinder
{
	private BaseProductsPreview target;

	/**
	 * References kept only so that unbind can remove the click listeners; the target has no field
	 * for the header view.
	 */
	private View viewAllButtonView;
	private View productHeaderView;

	@UiThread
	public BaseProductsPreview_ViewBinding( BaseProductsPreview target, View source )
	{
		this.target = target;
		View view;
		target.productLabel = Utils.findRequiredViewAsType( source, R.id.product_label, "field 'productLabel'", TextView.class );
		target.productArrow = Utils.findRequiredViewAsType( source, R.id.product_arrow, "field 'productArrow'", ImageView.class );
		target.productList = Utils.findRequiredViewAsType( source, R.id.product_list, "field 'productList'", RecyclerView.class );
		target.cardView = Utils.findRequiredViewAsType( source, R.id.cardView, "field 'cardView'", CardView.class );
		target.conteinerLl = Utils.findRequiredViewAsType( source, R.id.conteiner_ll, "field 'conteinerLl'", LinearLayout.class );
		// The view-all button is looked up once and serves both as a field and as a click source;
		// castView then checks its type as Button.
		view = Utils.findRequiredView( source, R.id.view_all_button, "field 'viewAllButton' and method 'onViewAllButton'" );
		target.viewAllButton = Utils.castView( view, R.id.view_all_button, "field 'viewAllButton'", Button.class );
		viewAllButtonView = view;
		// ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling
		// doClick.
		view.setOnClickListener( new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View clickedView )
			{
				target.onViewAllButton();
			}
		} );
		target.emptyCardIv = Utils.findRequiredViewAsType( source, R.id.empty_card_iv, "field 'emptyCardIv'", ImageView.class );
		target.emptyCardTv = Utils.findRequiredViewAsType( source, R.id.empty_card_tv, "field 'emptyCardTv'", TextView.class );
		target.emptyCardBt = Utils.findRequiredViewAsType( source, R.id.empty_card_bt, "field 'emptyCardBt'", Button.class );
		target.emptyStl = Utils.findRequiredViewAsType( source, R.id.empty_stl, "field 'emptyStl'", SuperRelativeLayout.class );
		target.listLl = Utils.findRequiredViewAsType( source, R.id.list_ll, "field 'listLl'", LinearLayout.class );
		target.emptyCard = Utils.findRequiredViewAsType( source, R.id.empty_card, "field 'emptyCard'", CardView.class );
		target.holderFl = Utils.findRequiredView( source, R.id.holderFl, "field 'holderFl'" );
		// The header is bound only for its click, which leads to onProductHeader and the expand or
		// collapse logic.
		view = Utils.findRequiredView( source, R.id.ll_product_header, "method 'onProductHeader'" );
		productHeaderView = view;
		view.setOnClickListener( new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View clickedView )
			{
				target.onProductHeader();
			}
		} );
	}

	@Override
	@CallSuper
	public void unbind()
	{
		BaseProductsPreview target = this.target;
		if( target == null )
		{
			throw new IllegalStateException( "Bindings already cleared." );
		}
		// Once cleared, a second unbind throws instead of touching stale views.
		this.target = null;

		target.productLabel = null;
		target.productArrow = null;
		target.productList = null;
		target.cardView = null;
		target.conteinerLl = null;
		target.viewAllButton = null;
		target.emptyCardIv = null;
		target.emptyCardTv = null;
		target.emptyCardBt = null;
		target.emptyStl = null;
		target.listLl = null;
		target.emptyCard = null;
		target.holderFl = null;

		// Detaching the listeners stops the old views from calling back into the fragment after
		// unbind.
		viewAllButtonView.setOnClickListener( null );
		viewAllButtonView = null;
		productHeaderView.setOnClickListener( null );
		productHeaderView = null;
	}
}
