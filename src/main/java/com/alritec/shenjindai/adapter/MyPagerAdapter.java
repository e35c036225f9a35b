/*
 * Supplies banner pages to a ViewPager from a list of views and a parallel list of URLs. With
 * three or more views the count is Integer.MAX_VALUE and positions wrap modulo the list size, so
 * the banner can be swiped without end; one or two views give a finite count. Clicking a page
 * whose URL is not empty starts AdvertisingActivity with that URL as the "url" extra.
 */
package com.alritec.shenjindai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;

import com.alritec.shenjindai.activity.home.AdvertisingActivity;
import com.alritec.tool.util.StringUtils;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter {
    private ArrayList<View> mArrayList;
    private ArrayList<String> mUrls;
    private Context context;
    public MyPagerAdapter(Context context,ArrayList<View> arrayList,ArrayList<String> urls) {
        this.mArrayList=arrayList;
        this.mUrls=urls;
        this.context = context;
    }
    
    /**此方法是为了防止notifyDataSetChanged()时候不再产生视觉。*/
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
    
    @Override
    public Object instantiateItem(View view, final int position) {
    	// Maps the pager position onto a list index, guarding the empty list against division by
    	// zero; for example, position 7 with 3 views gives index 1.
    	final	int tempPosition=mArrayList.size() == 0 ? 0 : position%mArrayList.size();
    	Object instantiateItemView=null;
       // A single view is added at child index 0 and gets no click listener.
       if(mArrayList.size() == 1){
          ((ViewPager) view).addView(mArrayList.get(0), 0);
        	instantiateItemView = mArrayList.get(0);
        }else if (mArrayList.size() == 2) {
        		 View view1 =mArrayList.get(position % mArrayList.size());
       	 view1.setOnClickListener(new OnClickListener() {
       		
       		@Override
       		public void onClick(View arg0) {
       			// tempPosition is final and captured, so the listener opens the URL of the index
       			// this page was built for.
       			if(!StringUtils.isEmpty(mUrls.get(tempPosition))){
       				Intent intent=new Intent(context,AdvertisingActivity.class);
       				intent.putExtra("url", mUrls.get(tempPosition));
       				context.startActivity(intent);
       			}
       			
       		}
           });
       	 ((ViewPager) view).addView(mArrayList.get(position), 0);
       	 instantiateItemView = mArrayList.get(position);
     	}else if(mArrayList.size() == 0 ){
            
        }else if (position == 0 || position == 1) {
        	
        } else {
          // With three or more views, the same view objects are added again for later positions.
          // When the pager already holds as many children as there are views, the view for this
          // position is removed before it is re-added; for example, position 5 with 3 views
          // removes index 2.
          if (((ViewPager) view).getChildCount() != 0) {
        	  if(((ViewPager) view).getChildCount() == mArrayList.size()){
			     ((ViewPager) view).removeView(mArrayList.get(Math.abs(position) % mArrayList.size()));
        	  }
		  }
         View view1;
         // Any exception from the lookup, the listener setup or addView is caught here, and the
         // view is still returned below.
         try {
         	view1= mArrayList.get(tempPosition);
         	view1.setOnClickListener(new OnClickListener() {
        		@Override
    			public void onClick(View v) {
    				if(!StringUtils.isEmpty(mUrls.get(tempPosition))){
    					Intent intent=new Intent(context,AdvertisingActivity.class);
    					intent.putExtra("url", mUrls.get(tempPosition));
    					context.startActivity(intent);
    				}
    			}
        	});
         	 ((ViewPager) view).addView(mArrayList.get(Math.abs(tempPosition) % mArrayList.size()), 0);
          } catch (Exception e) {
        	 
          }
          // tempPosition is already in range, so the abs and modulo leave it unchanged; 3 views at
          // position 4 give index 1.
          instantiateItemView = mArrayList.get(Math.abs(tempPosition) % mArrayList.size());
        	
        }
        return instantiateItemView;
    }
    
    @Override
    public void destroyItem(View view, int position, Object object) {
    	// Views are removed here only when there are one or two; with three or more, removal
    	// happens in instantiateItem before a view is re-added.
    	if(mArrayList.size() != 0){
    		if(mArrayList.size() == 1 || mArrayList.size() == 2)
            ((ViewPager) view).removeView(mArrayList.get(position));
    	}
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public int getCount() {
    	// One or two views give a count of 1 or 2. Zero views or three and more give
    	// Integer.MAX_VALUE.
    	int count=Integer.MAX_VALUE;
        if(mArrayList.size()==1){
        	count=1;
        }else if(mArrayList.size()==2){
        	count = 2;
        }else{
        	count = Integer.MAX_VALUE;
        }
        return count;
    }
}
