/*
 * Shows a titled row of up to four tiles, each an image or letters above a label, plus a
 * CustomizablePiker that takes over the full list once it has more than three entries. setElements
 * stores the list, fills the tiles by position and tints each one from the letter_tile_colors
 * array. Tapping a tile or choosing an item in the piker's dialog hands that list entry to the one
 * ItemChooserInterface listener, if one is set. The list, its size kept in numOfColors and the
 * colour array are shared by the click handlers, the tinting code and getBackgroundColorCicle.
 */
package com.obledor.com.bt.components.horizontalchooser;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePikerViewHolder;
import com.obledor.com.bt.components.serarchblepiker.ListFilterInterface;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.network.objects.responses.UtilitySuppliersResponse;
import com.obledor.com.bt.objects.HorzChooserDictionary;
import com.obledor.com.bt.utils.UnitConverterClass;

import java.util.List;

public class HorizontalChooser extends FrameLayout {

    private ConstraintLayout horizontalChooserLl;
    private TextView chooserTitle;

    private CustomizablePiker customizablePiker;

    private LetterOrImage letterOrImage1, letterOrImage2, letterOrImage3, letterOrImage4, letterOrImage5;
    private TextView textView1, textView2, textView3, textView4, textView5;

    private ItemChooserInterface itemChooserInterface;

    /**
     * Held by reference from setElements and null before it, which is why every tile click checks
     * it.
     */
    private List<HorzChooserDictionary> elements;

    /**
     * Colour entries read by position when tinting tiles, and again by getBackgroundColorCicle.
     */
    private TypedArray colors;
    /**
     * Holds the element count, not the size of colors; it is the modulus for tile colour positions
     * and stays 0 until setElements runs.
     */
    private int numOfColors;

    private Context context;

    public HorizontalChooser(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HorizontalChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HorizontalChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    public void setOnItemSelectedListener(ItemChooserInterface itemChooserInterface){
        this.itemChooserInterface = itemChooserInterface;
    }

    private void initView() {
        // Read through MobileApplicationClass's top activity rather than through the context
        // passed to the constructor.
        colors = MobileApplicationClass.getInstance().getTopActivity().getResources().obtainTypedArray(R.array.letter_tile_colors);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.horizontal_chooser, this, true);

        chooserTitle = view.findViewById(R.id.chooser_title);

        letterOrImage2 = view.findViewById(R.id.letterOrImage2);
        letterOrImage3 = view.findViewById(R.id.letterOrImage3);
        letterOrImage4 = view.findViewById(R.id.letterOrImage4);
        letterOrImage5 = view.findViewById(R.id.letterOrImage5);

        // Converts 14 sp to pixels once; the same size goes to all four tiles.
        float textSize = UnitConverterClass.spToPixels(getContext(), 14);

        letterOrImage2.setTextSize(textSize);
        letterOrImage3.setTextSize(textSize);
        letterOrImage4.setTextSize(textSize);
        letterOrImage5.setTextSize(textSize);

        textView2 = view.findViewById(R.id.textView2);
        textView3 = view.findViewById(R.id.textView3);
        textView4 = view.findViewById(R.id.textView4);
        textView5 = view.findViewById(R.id.textView5);

        customizablePiker = view.findViewById(R.id.linearLayout1);

        LinearLayout linearLayout2 = view.findViewById(R.id.linearLayout2);
        LinearLayout linearLayout3 = view.findViewById(R.id.linearLayout3);
        LinearLayout linearLayout4 = view.findViewById(R.id.linearLayout4);
        LinearLayout linearLayout5 = view.findViewById(R.id.linearLayout5);

       // Search test for the piker: the display value is lowercased, then checked for the search
       // text exactly as passed, so a query like "gas" matches "Gas Co".
       ListFilterInterface filterCondition = (controlObject , search) -> ((HorzChooserDictionary)controlObject).getDisplayValue().toLowerCase().contains(search);

       // setViewHolder inflates the holder's layout into the piker at once and shows its empty
       // state; it has to happen before setElements calls setItems, which skips binding and
       // selection while the piker has no holder.
       customizablePiker.setViewHolder(new ElementsHolder(-1));
       customizablePiker.setFilterCondition(filterCondition);

       // A piker choice passes the chosen list entry straight to the listener; with no listener
       // set, it is dropped.
       customizablePiker.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface(){
           @Override
           public void onItemSelected(Object object) {
                if (itemChooserInterface != null){
                    itemChooserInterface.onItemSelected(object);
                }
           }

           @Override
           public void onNoItemSelected(){

           }
       });

        // Tiles map to fixed list positions 0 to 3; the size check keeps a tap on a tile left from
        // an earlier, longer list from reading past the end.
        linearLayout2.setOnClickListener(clickedView -> {
           if (itemChooserInterface != null && elements != null && elements.size() > 0)
               itemChooserInterface.onItemSelected(elements.get(0));
        });

        linearLayout3.setOnClickListener(clickedView -> {
            if (itemChooserInterface != null && elements != null && elements.size() > 1)
                itemChooserInterface.onItemSelected(elements.get(1));
        });

        linearLayout4.setOnClickListener(clickedView -> {
            if (itemChooserInterface != null && elements != null && elements.size() > 2)
                itemChooserInterface.onItemSelected(elements.get(2));
        });

        linearLayout5.setOnClickListener(clickedView -> {
            if (itemChooserInterface != null && elements != null && elements.size() > 3)
                itemChooserInterface.onItemSelected(elements.get(3));
        });
    }

    /**
     * Sets the visible heading and also the piker's page title, which its dialog shows when
     * opened.
     */
    public void setTitle(String title){
        chooserTitle.setText(title);
        customizablePiker.setPageTitle(title);
    }

    /**
     * Only setElements calls this, with c from 0 to 3 and always below the element count, so the
     * modulo leaves c unchanged: with two elements, c = 1 gives 1 % 2 = 1. The accent colour is
     * used when that array entry has no colour.
     */
    private void setBackgroundColor(LetterOrImage letterOrImage, int c) {
        int color;

        color = c % numOfColors;
        letterOrImage.setLettersBackgroundColor(colors.getColor(color, MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.colorAccent)));
    }

    /**
     * Finds the first entry whose object, cast to UtilitySuppliersResponse.Items, has a supplierId
     * equal to company, and returns the colour drawn for its position; no match gives the accent
     * colour.
     */
    public int getBackgroundColorCicle(int company){
        try {
            for(int i = 0; i < elements.size(); i++) {

                if (company == ((UtilitySuppliersResponse.Items) elements.get(i).getObject()).getSupplierId()) {
                    int color;

                    // Positions 0 to 3 are the tiles, coloured the way setBackgroundColor does;
                    // later positions take the colour the piker's adapter reports, and that
                    // adapter exists only after the piker dialog has been opened.
                    if (i < 4)
                        color = i % numOfColors;
                    else
                        color = customizablePiker.getColorItem(i);

                    return colors.getColor(color, MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.colorAccent));
                }
            }

            return MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.colorAccent);
        }catch (Exception e){
            e.printStackTrace();
            return MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.colorAccent);
        }
    }

    /**
     * Returns the list passed to setElements itself, or null before any call.
     */
    public List<HorzChooserDictionary> getElements() {
        return elements;
    }

    /**
     * numOfColors becomes the list size. With four or more entries, the first four fill the tiles
     * and the piker gets the whole list with entry 0 preselected. That preselection fires any
     * listener already set with element 0. Each call first shows the piker and every tile again;
     * with one to three entries, the piker and unused tiles are then hidden. An empty list hides
     * only the piker, and the tiles keep their old content.
     */
    public void setElements(FragmentManager fragmentManager, List<HorzChooserDictionary> elements){
        this.elements = elements;
        numOfColors = elements.size();

        customizablePiker.setVisibility(View.VISIBLE);
        letterOrImage3.setVisibility(View.VISIBLE);
        textView3.setVisibility(View.VISIBLE);
        letterOrImage4.setVisibility(View.VISIBLE);
        textView4.setVisibility(View.VISIBLE);
        letterOrImage5.setVisibility(View.VISIBLE);
        textView5.setVisibility(View.VISIBLE);

        if(elements.size() > 3){

            setBackgroundColor(letterOrImage2, 0);
            loadElementUi(elements.get(0), letterOrImage2, textView2);

            setBackgroundColor(letterOrImage3, 1);
            loadElementUi(elements.get(1), letterOrImage3, textView3);

            setBackgroundColor(letterOrImage4, 2);
            loadElementUi(elements.get(2), letterOrImage4, textView4);

            setBackgroundColor(letterOrImage5, 3);
            loadElementUi(elements.get(3), letterOrImage5, textView5);

            customizablePiker.setItems(elements, 0, fragmentManager);

        }else {

            // With one to three entries the piker never receives this list, so it keeps whatever
            // items it held before.
            customizablePiker.setVisibility(View.GONE);

            if(elements.size() == 1){

                loadElementUi(elements.get(0), letterOrImage2, textView2);
                setBackgroundColor(letterOrImage2, 0);

                letterOrImage3.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);

                letterOrImage4.setVisibility(View.GONE);
                textView4.setVisibility(View.GONE);

                letterOrImage5.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
            }

            if(elements.size() == 2){

                loadElementUi(elements.get(0), letterOrImage2, textView2);
                setBackgroundColor(letterOrImage2, 0);

                loadElementUi(elements.get(1), letterOrImage3, textView3);
                setBackgroundColor(letterOrImage3, 1);

                letterOrImage4.setVisibility(View.GONE);
                textView4.setVisibility(View.GONE);

                letterOrImage5.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
            }

            if(elements.size() == 3){

                loadElementUi(elements.get(0), letterOrImage2, textView2);
                setBackgroundColor(letterOrImage2, 0);

                loadElementUi(elements.get(1), letterOrImage3, textView3);
                setBackgroundColor(letterOrImage3, 1);

                loadElementUi(elements.get(2), letterOrImage4, textView4);
                setBackgroundColor(letterOrImage4, 2);

                letterOrImage5.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Piker holder built on element_hozizontal_chooser_layout; bindUI and emptyView leave that
     * layout as inflated, so the piker looks the same whatever is selected.
     */
    public static class ElementsHolder extends CustomizablePikerViewHolder {

        boolean isEmpty;

        public ElementsHolder(int invisible) {
            super(R.layout.element_hozizontal_chooser_layout);
        }

        @Override
        protected void bindUI(Object object) {

        }

        @Override
        protected void emptyView() {

        }
    }

    /**
     * An image wins over letters; without one the letters come from the element's toString, while
     * the label below always shows getDisplayValue.
     */
    private void loadElementUi(HorzChooserDictionary element, LetterOrImage letterOrImage, TextView textView){
        if (element.getImage() != null)
            letterOrImage.setBitmapImage(element.getImage());
        else
            letterOrImage.setTextToLetters(element.toString());
        textView.setText(element.getDisplayValue());
    }

    /**
     * Both tile taps and piker choices pass the HorzChooserDictionary entry taken from the list.
     */
    public interface ItemChooserInterface{
        void onItemSelected(Object object);
    }
}
