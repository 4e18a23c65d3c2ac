/*
 * Feeds a ViewPager with campaign pages that repeat without end. getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps each page position onto the campaign list by
 * remainder, fills title, description and link, and makes the page open the link when tapped. The
 * inflated view serves as the page key, so pages are added to the container in instantiateItem,
 * matched in isViewFromObject and removed in destroyItem.
 */
package com.obledor.com.bt.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.R;

import java.util.ArrayList;

public class SliderCampaignPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;
    ArrayList<ResponseContent.ResponseContentResult> campaignsArrayList;
    /**
     * Index into the campaign list. While the list has items, it is recomputed from the position
     * on every call, so the advance at the end of instantiateItem does not decide which campaign
     * the next page shows.
     */
    private int pos = 0;

    public SliderCampaignPagerAdapter(Context context, ArrayList<ResponseContent.ResponseContentResult> campaignsArrayList) {
        this.context = context;
        this.campaignsArrayList = campaignsArrayList;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * With no list, campaignsArrayList stays null, so every page is inflated but left empty and is
     * never added to the container.
     */
    public SliderCampaignPagerAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Reports an unbounded page count so the slider can be swiped without end. Campaign
        // content cycles with the page position.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the inflated view itself as the page object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = layoutInflater.inflate(R.layout.pre_login_pager_item, container, false);

        // Content depends on position. With 3 campaigns,
        // successive positions get campaigns 0, 1, 2, 0, ...
        if (campaignsArrayList != null && !campaignsArrayList.isEmpty())
            pos = position % campaignsArrayList.size();
        // Fails for a null or empty list, in which case the view is returned without being added
        // to the container.
        if (campaignsArrayList != null && campaignsArrayList.size() > pos) {
            TextView title = itemView.findViewById(R.id.title_tv);
            TextView description = itemView.findViewById(R.id.description_tv);
            TextView url = itemView.findViewById(R.id.url_tv);

            title.setText(campaignsArrayList.get(pos).getTitle());
            description.setText(campaignsArrayList.get(pos).getDescription());
            url.setText(campaignsArrayList.get(pos).getLink());

            itemView.setOnClickListener(v -> {
                // The link is read back from the page's own text view at click time. Text that
                // Patterns.WEB_URL does not match is ignored, and no activity is started.
                String urlToOpen = ((TextView) v.findViewById(R.id.url_tv)).getText().toString();
                if(urlToOpen != null && Patterns.WEB_URL.matcher(urlToOpen).matches()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(urlToOpen));
                    context.startActivity(intent);
                }
            });

            // This is the only place the page joins the container; destroyItem removes the same
            // view.
            container.addView(itemView);
            // This wraps the index: with 3 campaigns, pos 2 goes back to 0 and pos 0 goes to 1.
            if (pos >= campaignsArrayList.size() - 1) {
                pos = 0;
            } else {
                pos++;
            }
        }

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Empties the list object given to the constructor, which the caller may also hold. Pages
     * already built keep their text, and no change notification is sent.
     */
    public void clear() {
        if (campaignsArrayList != null)
            campaignsArrayList.clear();
    }
}
