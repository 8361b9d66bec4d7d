/*
 * Holds a SearchIItemView and passes each bind to it, using its getItemView result as the row
 * view.
 */
package com.ft.home.widget.search;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;

public class SearchVH extends RecyclerView.ViewHolder{
    private SearchIItemView itemVew;
    public SearchVH(SearchIItemView itemVew) {
        super(itemVew.getItemView());
        this.itemVew = itemVew;
    }

    public <T extends SearchIItemData>void  bindData(int position, T data, SearchEventDeal mDeal){
        // Null items are skipped, and any exception from setData is printed and swallowed, leaving
        // the row with its previous content.
        if(data != null){
            try{
                itemVew.setData(position,data,mDeal);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
