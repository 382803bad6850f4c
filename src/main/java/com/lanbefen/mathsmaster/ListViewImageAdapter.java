package com.lanbefen.mathsmaster;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

//custom Listview adapter class
public class ListViewImageAdapter extends BaseAdapter {
	
	private Activity activity;
	private ArrayList<Integer> data1;
	private ArrayList<String> data2;
	/**
	 * Static, so each new adapter replaces the inflater used by every instance.
	 */
	private static LayoutInflater inflater = null;
	float den;
	int w;
	int h;
	
	/**
	 * one and two are parallel lists of drawable ids and captions. getCount uses one's size, so
	 * two must be at least as long.
	 */
	public ListViewImageAdapter(Activity a, ArrayList<Integer> one, ArrayList<String> two) {
		
		
		WindowManager wm = (WindowManager) a.getSystemService(Context.WINDOW_SERVICE);
	     Display display = wm.getDefaultDisplay();		     
		 
		 w = display.getWidth();
	     h= display.getHeight();
	     den = a.getResources().getDisplayMetrics().density;
	     activity = a;
		data1 = one;
		data2 = two;
		inflater = (LayoutInflater)activity.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return data1.size();
	}
 
	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the stored data.
		return position;
	}
 
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	     View vi=convertView;
	     // A recycled row is reused; a new row is inflated only when none is passed in.
	     if(convertView==null)
	     vi = inflater.inflate(R.layout.listview_layout, null);
	     RelativeLayout layout = (RelativeLayout) vi.findViewById(R.id.menulist);
	     ImageView i  = (ImageView) vi.findViewById(R.id.flag);  
	     TextView i1  = (TextView) vi.findViewById(R.id.txt);

	     // Caption size is 3% of the screen height in dp, e.g. 640 dp gives 19.2.
	     i1.setTextSize((float) (h/den*0.03));
	     //get image id from the item at this position as int
	     i.setBackgroundResource(data1.get(position));
	     //get image text at this position
	     i1.setText(data2.get(position));
		return vi;
	}
 
}
