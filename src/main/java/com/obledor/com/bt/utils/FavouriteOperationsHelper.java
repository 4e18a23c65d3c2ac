/*
 * Sets icons on an ImageView for operations and favourites, and sends a favourite to the screen
 * for its transaction type. An operation's image comes from its extended properties (id 1 holds
 * base64 data, id 2 a URL loaded with Glide under a shared cache signature); a favourite's comes
 * from its base64 image; otherwise a default drawable is looked up by transaction type through
 * TransactionsConstants. The blurred variants pass the same bitmaps through BlurBuilder.
 * useFavourite maps the favourite's type to a workflow destination tag and hands it with a
 * PageData to MobileApplicationWorkFlow.parseGotoAction.
 */
package com.obledor.com.bt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertyList;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.PageData;

import java.util.List;

public class FavouriteOperationsHelper {

    /**
     * Instances hold no state; every other member is static.
     */
    public FavouriteOperationsHelper() {
    }

    /**
     * Does nothing if any argument is null; an empty or null property list gives the type's
     * default icon.
     */
    public static void setOperationImage(final ImageView imageView, final Context context, Operation operation) {
        if (imageView != null && context != null && operation != null) {
            List<ExtendedPropertyList> extendedPropertyList = operation.getExtendedPropertyList();
            if (extendedPropertyList != null && !extendedPropertyList.isEmpty()) {

                // The first property with id 1 or 2 and a non-null value wins and ends the loop.
                // Each non-matching property sets the default icon and the loop goes on, so for
                // properties [id 3, id 2] the default is shown first and then replaced by the URL
                // load; if none match, the default stays.
                for (int i = 0; i < extendedPropertyList.size(); i++) {
                    // Property 1 carries a base64 image, property 2 an image URL
                    if (extendedPropertyList.get(i) != null && extendedPropertyList.get(i).getExtendedPropertyId() == 1 && extendedPropertyList.get(i).getExtendedPropertyImageUrl() != null) {
                        // For id 1 the value is decoded from base64 despite the field's name.
                        Bitmap bitmap = UnitConverterClass.base64toBitmap(extendedPropertyList.get(i).getExtendedPropertyImageUrl());
                        imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                        break;
                    } else if (extendedPropertyList.get(i) != null && extendedPropertyList.get(i).getExtendedPropertyId() == 2 && extendedPropertyList.get(i).getExtendedPropertyImageUrl() != null) {
                        // The load is asynchronous: the default icon shows while loading, stays on
                        // failure, and the loaded image replaces it only when ready.
                        Glide.with(context).load(extendedPropertyList.get(i).getExtendedPropertyImageUrl()).signature(GlideUtils.getGeneralCacheSignature()).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                imageView.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                imageView.setImageResource(getOperationDefaultIconResId(context, null, operation.getTransactionId(), false, false));
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                imageView.setImageResource(getOperationDefaultIconResId(context, null, operation.getTransactionId(), false, false));
                            }
                        });
                        // The loop stops as soon as the load is started, not when it completes.
                        break;
                    } else {
                        imageView.setImageResource(getOperationDefaultIconResId(context, null, operation.getTransactionId(), false, false));
                    }
                }
            } else {
                imageView.setImageResource(getOperationDefaultIconResId(context, null, operation.getTransactionId(), false, false));
            }
        }
    }

    /**
     * Follows the same property choice as setOperationImage, but blurs every image, decoding the
     * default drawable resource into a bitmap first.
     */
    public static void setBluredOperationImage(final ImageView imageView, final Context context, Operation operation) {
        if (imageView != null && context != null && operation != null) {
            List<ExtendedPropertyList> extendedPropertyList = operation.getExtendedPropertyList();
            if (extendedPropertyList != null && !extendedPropertyList.isEmpty()) {

                for (int i = 0; i < extendedPropertyList.size(); i++) {
                    if (extendedPropertyList.get(i) != null && extendedPropertyList.get(i).getExtendedPropertyId() == 1 && extendedPropertyList.get(i).getExtendedPropertyImageUrl() != null) {
                        Bitmap decoded = UnitConverterClass.base64toBitmap(extendedPropertyList.get(i).getExtendedPropertyImageUrl());
                        Bitmap bitmap = new BitmapDrawable(context.getResources(), decoded).getBitmap();
                        imageView.setImageBitmap(BlurBuilder.blur(context, bitmap));
                        break;
                    } else if (extendedPropertyList.get(i) != null && extendedPropertyList.get(i).getExtendedPropertyId() == 2 && extendedPropertyList.get(i).getExtendedPropertyImageUrl() != null) {
                        // Only onResourceReady updates the view here, so during loading or after a
                        // failed load the view keeps what it showed before, which may be a default
                        // set by an earlier non-matching property.
                        Glide.with(context).asBitmap().load(extendedPropertyList.get(i).getExtendedPropertyImageUrl()).signature(GlideUtils.getGeneralCacheSignature()).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                Log.d("FavouriteOperationsHelper", " onResourceReady, loading bitmap...");
                                imageView.setImageBitmap(BlurBuilder.blur(context, resource));
                            }
                        });
                        break;
                    } else {
                        imageView.setImageBitmap(BlurBuilder.blur(context, BitmapFactory.decodeResource(context.getResources(), getOperationDefaultIconResId(context, null, operation.getTransactionId(), false, false))));
                    }
                }
            } else {
                imageView.setImageBitmap(BlurBuilder.blur(context, BitmapFactory.decodeResource(context.getResources(), getOperationDefaultIconResId(context, null, operation.getTransactionId(), false, false))));
            }
        }
    }

    /**
     * A null operation uses type 0's default; an operation whose transaction id is null leaves the
     * view unchanged.
     */
    public static void setPendingOperationImage(final ImageView imageView, final Context context, Operation operation, boolean isPending, boolean isRejected) {
        if (operation != null) {
            if (operation.getTransactionId() != null) {
                imageView.setImageResource(getOperationDefaultIconResId(context, null, operation.getTransactionId(), isPending, isRejected));

            }

        } else {
            imageView.setImageResource(getOperationDefaultIconResId(context, null, 0, isPending, isRejected));
        }
    }

    /**
     * A non-empty base64 image takes priority over the type's default; a favourite with neither
     * image nor type leaves the view unchanged, and a null favourite uses type 0.
     */
    public static void setFavouriteImage(ImageView imageView, Context context, Favourite favourite, boolean isPending, boolean isRejected) {
        if (favourite != null) {
            if (!TextUtils.isEmpty(favourite.getImage())) {
                Bitmap bitmap = UnitConverterClass.base64toBitmap(favourite.getImage());
                imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
            } else if (favourite.getType() != null) {
                imageView.setImageResource(getOperationDefaultIconResId(context, null, favourite.getType(), isPending, isRejected));
            }
        } else {
            imageView.setImageResource(getOperationDefaultIconResId(context, null, 0, isPending, isRejected));
        }
    }

    /**
     * Same choice as setFavouriteImage, with each bitmap blurred and the default resource decoded
     * before blurring.
     */
    public static void setFavouriteBluredImage(ImageView imageView, Context context, Favourite favourite, boolean isPending, boolean isRejected) {
        if (favourite != null) {
            if (!TextUtils.isEmpty(favourite.getImage())) {
                imageView.setImageBitmap(BlurBuilder.blur(context, UnitConverterClass.base64toBitmap(favourite.getImage())));
            } else if (favourite.getType() != null) {
                imageView.setImageBitmap(BlurBuilder.blur(context, BitmapFactory.decodeResource(context.getResources(), getOperationDefaultIconResId(context, null, favourite.getType(), isPending, isRejected))));
            }
        } else {
            imageView.setImageBitmap(BlurBuilder.blur(context, BitmapFactory.decodeResource(context.getResources(), getOperationDefaultIconResId(context, null, 0, isPending, isRejected))));
        }
    }

    /**
     * A non-null favourite's type overrides trxId; context, isPending and isRejected do not affect
     * the lookup, and every caller here passes a null favourite.
     */
    public static int getOperationDefaultIconResId(Context context, Favourite favourite, int trxId, boolean isPending, boolean isRejected) {
        return TransactionsConstants.TransactionsValues.getById(favourite != null ? favourite.getType() : trxId).getTrxImg();
    }

    /**
     * Same as the three-argument form with a null gotoDest.
     */
    public static void useFavourite(Favourite favourite, BaseActivity mContext) {
        useFavourite(favourite, mContext, null);
    }

    /**
     * The destination tag starts empty and each comparison overwrites it only on a match, so a
     * type matching none of the five ids is passed on as "". Example: a type equal to the mobile
     * top-up id gives "utilityTopUpPage"; a payments type gives the workflow's payments tag.
     */
    public static void useFavourite(Favourite favourite, BaseActivity mContext, String gotoDest) {
        PageData pd = new PageData(favourite, "", null, null);

        String dest = favourite.getType() == TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId() ? MobileApplicationWorkFlow.getGoToPaymentsTag()
                : "";
        dest = favourite.getType() == TransactionsConstants.TransactionsValues.INTERNAL_BANK_TRANSFER_TRANSACTION_5.getTrxId() ? "sameBankTransferPage"
                : dest;
        dest = favourite.getType() == TransactionsConstants.TransactionsValues.MOBILE_TOP_UP_TRANSACTION.getTrxId() ? "utilityTopUpPage"
                : dest;
        dest = favourite.getType() == TransactionsConstants.TransactionsValues.UTILITY_PAYMENTS_CUSTOM_TRANSACTION.getTrxId() ? "utilityPaymentsPage"
                : dest;
        dest = favourite.getType() == TransactionsConstants.TransactionsValues.WESTERN_UNION_SEND_MONEY_STEP1.getTrxId() ? "westernUnionSendMoneyStep1"
                : dest;

        MobileApplicationWorkFlow.parseGotoAction(mContext, dest, pd);
    }

    /**
     * Looks up the type's string resource id and resolves it against the context's resources.
     */
    public static String getTransactionIdTypeName(Context context, int transactionId) {
        int trxName = TransactionsConstants.TransactionsValues.getById(transactionId).getTrxName();
        return context.getResources().getString(trxName);
    }

}
