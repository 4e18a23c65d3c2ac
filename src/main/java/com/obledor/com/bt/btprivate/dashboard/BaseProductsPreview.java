/*
 * Provides the shared dashboard card for one product list: a header that expands and collapses the
 * list with slide animations, a loading overlay, and an empty-state card shown when there are no
 * products. Subclasses supply the data-to-item conversion, the empty-state content and the
 * handlers for the three item buttons. onCreateView binds the views and starts with the loader
 * shown. setProducts then swaps in either the list or the empty card. Header toggles are
 * serialised by actionIsFinish so that only one expand or collapse animation runs at a time, and
 * optional listeners hear about each toggle.
 */
package com.obledor.com.bt.btprivate.dashboard;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.DashboardProductsAdapter;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.objects.DashboardProduct;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.UnitConverterClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseProductsPreview extends BaseFragment implements DashboardProductsAdapter.ButtonsInterface
{
	private static final int ANIMATION_DURATION = 500;
	/**
	 * Defaults to OPEN (0). Any argument value equal to SHOW_ALL or CLOSE (both 1) makes the card
	 * start collapsed; see shouldBeClosed.
	 */
	int initState = OPEN;

	DashboardProductsAdapter adapter;
	/**
	 * Arguments key read in onCreateView to choose the starting state.
	 */
	public static final String BUNDLE_INIT_STATE = "intState";
	DashboardListChangeStateEvents stateEvents;

	@BindView( R.id.product_label )
	TextView productLabel;
	@BindView( R.id.product_arrow )
	ImageView productArrow;
	@BindView( R.id.cardView )
	CardView cardView;
	@BindView( R.id.conteiner_ll )
	LinearLayout conteinerLl;
	@BindView( R.id.product_list )
	RecyclerView productList;

	@BindView( R.id.empty_card_iv )
	ImageView emptyCardIv;
	@BindView( R.id.empty_card_tv )
	TextView emptyCardTv;
	@BindView( R.id.empty_card_bt )
	Button emptyCardBt;
	@BindView( R.id.empty_stl )
	SuperRelativeLayout emptyStl;

	ConstraintLayout rootView;
	Unbinder unbinder;

	@BindView( R.id.list_ll )
	LinearLayout listLl;
	@BindView( R.id.empty_card )
	CardView emptyCard;

	MenusValidationsHandler menusValidationsHandler;

	@BindView( R.id.holderFl )
	View holderFl;

	@BindView(R.id.view_all_button)
	Button viewAllButton;

	/**
	 * False while a header animation is running; onProductHeader ignores taps until an animation
	 * end handler sets it back to true.
	 */
	boolean actionIsFinish = true;

	protected int getLayoutToInflate()
	{
		return R.layout.fragment_dashboard_products;
	}

	@Retention( RetentionPolicy.SOURCE )
	@IntDef( { OPEN_NEW, SHOW_ALL } )
	public @interface DashboardProductPreviewState
	{
	}

	public static final int OPEN_NEW = 0;
	public static final int SHOW_ALL = 1;
	/**
	 * OPEN and CLOSE have the same values as OPEN_NEW and SHOW_ALL, so either pair can be stored
	 * in initState.
	 */
	static final int OPEN = 0;
	static final int CLOSE = 1;

	/**
	 * Optional resource ids; null means the matching colour or arrow is left as it is during a
	 * toggle.
	 */
	Integer labelColorOpen;
	Integer labelColorClose;
	Integer arrowImgOpen;
	Integer arrowImgClose;
	Integer cardBgColor;

	static
	{
		// Runs once per process when the class loads, enabling vector drawables from resources
		// before any subclass inflates its layout.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled( true );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		rootView = ( ConstraintLayout ) inflater.inflate( getLayoutToInflate(), container, false );
		// With no arguments, or with no state key present, initState stays OPEN.
		if (getArguments() != null) {
			if ( getArguments().containsKey( BUNDLE_INIT_STATE ) )
			{
				initState = getArguments().getInt( BUNDLE_INIT_STATE, OPEN );
			}
		}
		menusValidationsHandler = new MenusValidationsHandler();
		// Binding must come before the card styling below, because every bound field is null until
		// this call.
		unbinder = ButterKnife.bind( this, rootView );
		cardView.setCardElevation( 0 );
		if ( getCardBgColor() != null )
		{
			cardView.setCardBackgroundColor( getResources().getColor( cardBgColor ) );
		}
		else
		{
			cardView.setCardBackgroundColor( getResources().getColor( R.color.transparent ) );
		}
		cardView.setRadius( getResources().getDimension( R.dimen.card_radius ) );
		// emptyStl is bound at this point, so the loader shows and both the list and the empty
		// card are hidden until setProducts or stopLoading runs.
		startLoading();
		addMarginHeader( 0, 0, 0 );

		return rootView;
	}

	@Override
	public void onViewCreated( View view, Bundle savedInstanceState )
	{

		// A card that starts collapsed gets its closed look applied directly, with no slide
		// animation, and its loader removed. The list container ends up GONE, which makes the next
		// header tap expand it.
		if ( shouldBeClosed() )
		{
			closeHeaderAnimationCardArrow();
			closeHeaderAnimationStart();
			closeHeaderAnimationEnd();
			stopLoading();
		}
		super.onViewCreated( view, savedInstanceState );
	}

	protected boolean shouldBeClosed()
	{
		return initState == SHOW_ALL;
	}



	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Throws if called twice; after this, every bound field is null.
		unbinder.unbind();
	}

	@OnClick( R.id.ll_product_header )
	public void onProductHeader()
	{
		if ( !actionIsFinish )
		{
			return;
		}

		actionIsFinish = false;
		// A GONE container means the card is collapsed, so this tap expands it; listeners receive
		// true for expanding and false for collapsing.
		boolean hasChanged = conteinerLl.getVisibility() == View.GONE;
		if ( stateEvents != null )
		{
			stateEvents.onListToggled( hasChanged );
		}
		if ( hasChanged )
		{
			// Made INVISIBLE rather than VISIBLE so that it takes part in layout but stays hidden.
			// Posting then runs the slide-in after the pending layout has given the container its
			// size.
			conteinerLl.setVisibility( View.INVISIBLE );
			conteinerLl.post(() -> 	YoYo.with( Techniques.SlideInDown ).withListener( new Animator.AnimatorListener()
			{
				@Override
				public void onAnimationStart( Animator animation )
				{
					// If setProducts has not run yet there is no adapter, so the loader is shown
					// while the list slides in.
					if ( productList.getAdapter() == null )
					{
						startLoading();
					}
					conteinerLl.setVisibility( View.VISIBLE );
				}

				@Override
				public void onAnimationEnd( Animator animation )
				{
					// The fragment's view can be destroyed during the 500 ms animation, so styling
					// is skipped then. actionIsFinish is still reset so that later taps are not
					// blocked.
					if ( getView() != null )
					{
						if ( getLabelColorsOpen() != null ) productLabel.setTextColor( getResources().getColor( getLabelColorsOpen() ) );
						// When any open arrow is set, the fixed white up arrow is used; the stored
						// resource value itself is not read.
						if ( getArrowImgOpen() != null ) productArrow.setImageResource( R.drawable.ic_arrow_up_white );
						if ( getCardBgColor() != null )
						{
							cardView.setCardBackgroundColor( getResources().getColor( getCardBgColor() ) );
						}
						else
						{
							cardView.setCardBackgroundColor( getResources().getColor( R.color.transparent ) );
						}
						addMarginHeader(0,0,0);
					}
					actionIsFinish = true;
				}

				@Override
				public void onAnimationCancel( Animator animation )
				{

				}

				@Override
				public void onAnimationRepeat( Animator animation )
				{

				}
			} ).duration( ANIMATION_DURATION ).playOn( conteinerLl ) );
			// These run at once, before the posted animation starts: the card is flattened and the
			// arrow returns to 0 degrees.
			cardView.setCardElevation( 0 );
			productArrow.setRotation( 0 );
		}
		else
		{
			YoYo.with( Techniques.SlideOutUp ).withListener( new Animator.AnimatorListener()
			{
				@Override
				public void onAnimationStart( Animator animation )
				{
					// Collapsing removes the loader and applies the closed colours and margins as
					// soon as the slide-out begins; the container is only hidden at the end.
					stopLoading();
					closeHeaderAnimationStart();
				}

				@Override
				public void onAnimationEnd( Animator animation )
				{
					closeHeaderAnimationEnd();
				}

				@Override
				public void onAnimationCancel( Animator animation )
				{

				}

				@Override
				public void onAnimationRepeat( Animator animation )
				{

				}
			} ).duration( ANIMATION_DURATION ).playOn( conteinerLl );
			// Runs immediately, so the card gains elevation and the arrow flips to 180 degrees
			// while the list is still sliding out.
			closeHeaderAnimationCardArrow();

		}
	}

	private void closeHeaderAnimationCardArrow()
	{
			cardView.setCardElevation( getResources().getDimension( R.dimen.card_elevation ) );
			productArrow.setRotation( 180 );
	}

	private void closeHeaderAnimationStart()
	{
			if ( getLabelColorClose() != null ) productLabel.setTextColor( getResources().getColor( getLabelColorClose() ) );
			if ( getArrowImgClose() != null ) productArrow.setImageResource( R.drawable.other_arrow_up );
			cardView.setCardBackgroundColor( getResources().getColor( R.color.colorPrimaryDark ) );
			addMarginHeader(10,8, 8);
	}

	private void closeHeaderAnimationEnd()
	{
		// This can run after onDestroyView has unbound conteinerLl, so the null check prevents a
		// crash. actionIsFinish is reset either way.
		if ( conteinerLl != null )
		{
			conteinerLl.setVisibility( View.GONE );
		}
		actionIsFinish = true;
	}

	/**
	 * Despite the parameter names, this sets the label's start, top and bottom margins inside
	 * product_header, in dp. For example, (10, 8, 8) in the collapsed state becomes 10 dp start, 8
	 * dp top and 8 dp bottom, converted to pixels for the device. beginDelayedTransition must come
	 * before applyTo so that the 400 ms linear ChangeBounds captures the old bounds and animates
	 * to the new ones.
	 */
	private void addMarginHeader(int paddingLeft, int paddingTop, int paddingBottom)
	{
		ConstraintSet cs = new ConstraintSet();
		ConstraintLayout target = rootView.findViewById(R.id.product_header);
		cs.clone(target);
		cs.setMargin(R.id.product_label, ConstraintSet.START, UnitConverterClass.convertDpToPx( paddingLeft, rootView.getContext()));
		cs.setMargin(R.id.product_label, ConstraintSet.TOP, UnitConverterClass.convertDpToPx( paddingTop, rootView.getContext()));
		cs.setMargin(R.id.product_label, ConstraintSet.BOTTOM, UnitConverterClass.convertDpToPx( paddingBottom, rootView.getContext()));

		ChangeBounds transition = new ChangeBounds();
		transition.setInterpolator(new LinearInterpolator());
		transition.setDuration(400);
		TransitionManager.beginDelayedTransition(target, transition);
		cs.applyTo(target);
	}

	public Integer getLabelColorsOpen()
	{
		return labelColorOpen;
	}

	public void setLabelColors( Integer labelColorOpen, Integer labelColorClose )
	{
		this.labelColorOpen = labelColorOpen;
		this.labelColorClose = labelColorClose;
	}

	public Integer getLabelColorClose()
	{
		return labelColorClose;
	}

	public Integer getArrowImgOpen()
	{
		return arrowImgOpen;
	}

	public void setArrowImg( Integer arrowImgOpen, Integer arrowImgClose )
	{
		this.arrowImgOpen = arrowImgOpen;
		this.arrowImgClose = arrowImgClose;
	}

	public Integer getArrowImgClose()
	{
		return arrowImgClose;
	}

	protected abstract List<DashboardProduct> buildDashboardProduct( List<CustomerProduct> list );

	protected void setAdapter( List<DashboardProduct> list )
	{
		// A new layout manager and a new adapter are created on every call, so the previous
		// adapter is replaced, not updated.
		productList.setLayoutManager( new LinearLayoutManager( getActivity() ) );
		productList.getLayoutManager().setAutoMeasureEnabled( true );
		productList.setHasFixedSize( true );
		adapter = new DashboardProductsAdapter( list, this );
		productList.setAdapter( adapter );
		// Nested scrolling is off so that the list scrolls with the surrounding container rather
		// than by itself.
		ViewCompat.setNestedScrollingEnabled(productList, false);
	}

	public DashboardProductsAdapter getAdapter()
	{
		return adapter;
	}

	protected void setProducts( List<CustomerProduct> customerProducts )
	{
		// Null and empty input are treated the same way: the empty card is shown and an empty
		// adapter is installed. That also removes the "no adapter" condition checked when the list
		// expands.
		if ( customerProducts == null || customerProducts.isEmpty() )
		{
			showEmptyCard();
			setAdapter( new ArrayList<>() );
		}
		else
		{
			setAdapter( buildDashboardProduct( customerProducts ) );
			hideEmptyCard();
		}
		// Runs on both branches, so the loader and the holder are always hidden once products
		// arrive.
		stopLoading();
	}

	public Integer getCardBgColor()
	{
		return cardBgColor;
	}

	public void setCardBgColor( Integer cardBgColor )
	{
		this.cardBgColor = cardBgColor;
	}

	@Override
	public void buttonClicked( DashboardProduct dashboardProduct, int position )
	{
		// Button positions are 1-based. Any position other than 1, 2 or 3 is ignored.
		switch ( position )
		{
			case 1:
				buttonOneClicked( dashboardProduct );
				break;
			case 2:
				buttonTwoClicked( dashboardProduct );
				break;
			case 3:
				buttonThreeClicked( dashboardProduct );
				break;
		}
	}

	protected abstract void buttonOneClicked( DashboardProduct dashboardProduct );

	protected abstract void buttonTwoClicked( DashboardProduct dashboardProduct );

	protected abstract void buttonThreeClicked( DashboardProduct dashboardProduct );

	protected void showEmptyCard()
	{
		listLl.setVisibility( View.GONE );
		emptyCard.setVisibility( View.VISIBLE );
	}

	@OnClick(R.id.view_all_button)
	public void onViewAllButton()
	{
	}

	protected void hideEmptyCard()
	{
		listLl.setVisibility( View.VISIBLE );
		emptyCard.setVisibility( View.GONE );
	}

	protected void loadEmptyCard()
	{
		// With no content, the text is hidden and no image is requested, because loadImageFromUrl
		// returns early on an empty URL. The button is styled and wired in both cases.
		ResponseContent.ResponseContentResult response = getEmptyContent();
		if ( response != null )
		{
			emptyCardTv.setText( response.getValueAsText() );
			emptyCardBt.setText( response.getTitle() );
			loadImageFromUrl( emptyCardIv, UmbracoUtils.getUmbracoImage( response.getContentImage() ) );
		}
		else
		{
			emptyCardTv.setVisibility( View.GONE );
			loadImageFromUrl( emptyCardIv, "" );
		}

		DashboardButtonStateHelper.setButtonsState( emptyCardBt, emptyButtonState() );
		emptyCardBt.setOnClickListener( this::emptyButtonClick );
	}

	protected abstract ResponseContent.ResponseContentResult getEmptyContent();

	protected abstract void emptyButtonClick( View view );

	protected abstract int emptyButtonState();

	public void startLoading()
	{
		// The null check lets this run before binding or after unbinding without a crash. While
		// the loader shows, both the empty card and the list are hidden.
		if ( emptyStl != null )
		{
			emptyStl.setVisibility( View.VISIBLE );
			emptyStl.showLoadingView();
			emptyCard.setVisibility( View.GONE );
			listLl.setVisibility( View.GONE );
		}
	}

	public void stopLoading()
	{
		// Unlike startLoading, this does not check for null, so it expects the views to be bound.
		holderFl.setVisibility( View.GONE );
		emptyStl.setVisibility( View.GONE );
		emptyStl.hideLoadingView();
	}

	/**
	 * Picks the empty-state image from the product type and the signed-in customer's category.
	 * Types 1 and 17 give deposit images; 2, 3 and 51 give card images; 12 gives loan images; 18
	 * gives account images. Any other type, or an unknown category, gives neo_fallback. For
	 * example, type 51 with "RETAIL" returns mb01_request_a_card_retail. "CORPORATE" reuses the
	 * IMM image for cards and loans.
	 */
	public static int getImageResEmptyProd( int prodType )
	{
		String signedCustomerCategoryName = MobilePersistentData.getSingleton().getCustomerObject().getCustomer_category();

		switch ( prodType )
		{
			case 1:
			case 17:

				switch ( signedCustomerCategoryName )
				{
					case "IMM":
						return R.drawable.mb01_create_a_deposit_imm;
					case "RETAIL":
						return R.drawable.mb01_create_a_deposit_retail;
					case "CORPORATE":
						return R.drawable.mb01_create_a_deposit_corporate;
					default:
						return R.drawable.neo_fallback;
				}

			case 2:
			case 3:
			case 51:

				switch ( signedCustomerCategoryName )
				{
					case "IMM":
						return R.drawable.mb01_request_a_card_imm;
					case "RETAIL":
						return R.drawable.mb01_request_a_card_retail;
					case "CORPORATE":
						return R.drawable.mb01_request_a_card_imm;
					default:
						return R.drawable.neo_fallback;
				}

			case 12:

				switch ( signedCustomerCategoryName )
				{
					case "IMM":
						return R.drawable.mb01_apply_for_a_loan_imm;
					case "RETAIL":
						return R.drawable.mb01_apply_for_a_loan_retail;
					case "CORPORATE":
						return R.drawable.mb01_apply_for_a_loan_imm;
					default:
						return R.drawable.neo_fallback;
				}

			case 18:

				switch ( signedCustomerCategoryName )
				{
					case "IMM":
						return R.drawable.mb01_open_account_imm;
					case "RETAIL":
						return R.drawable.mb01_open_account_retail;
					case "CORPORATE":
						return R.drawable.mb01_open_account_corporate;
					default:
						return R.drawable.neo_fallback;
				}
		}

		return R.drawable.neo_fallback;
	}

	protected void loadImageFromUrl( ImageView image, String urlToLoad )
	{
		// Null or empty URLs are skipped, so the view keeps whatever image it already shows.
		if ( TextUtils.isEmpty( urlToLoad ) ) return;
		GlideUtils.loadImageIntoView( urlToLoad, image );
	}

	public DashboardListChangeStateEvents getStateEvents()
	{
		return stateEvents;
	}

	public void setStateEvents( DashboardListChangeStateEvents stateEvents )
	{
		this.stateEvents = stateEvents;
	}

	/**
	 * Receives true when the list is about to expand and false when it is about to collapse; it is
	 * called before the animation starts.
	 */
	interface DashboardListChangeStateEvents
	{
		void onListToggled( boolean showing );
	}

}
