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
	private ArrayList<Integer> images;
	private ArrayList<String> captions;
	/**
	 * Static, so each new adapter replaces the inflater used by every instance.
	 */
	private static LayoutInflater inflater = null;
	float den;
	int w;
	int h;
	
	/**
	 * images and captions are parallel lists of drawable ids and their texts. getCount uses the size
	 * of images, so captions must be at least as long.
	 */
	public ListViewImageAdapter(Activity a, ArrayList<Integer> images, ArrayList<String> captions) {
		
		
		WindowManager wm = (WindowManager) a.getSystemService(Context.WINDOW_SERVICE);
	     Display display = wm.getDefaultDisplay();		     
		 
		 w = display.getWidth();
	     h= display.getHeight();
	     den = a.getResources().getDisplayMetrics().density;
	     activity = a;
		this.images = images;
		this.captions = captions;
		inflater = (LayoutInflater)activity.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return images.size();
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
	     ImageView image = (ImageView) vi.findViewById(R.id.flag);  
	     TextView caption = (TextView) vi.findViewById(R.id.txt);

	     // Caption size is 3% of the screen height in dp, e.g. 640 dp gives 19.2.
	     caption.setTextSize((float) (h/den*0.03));
	     //get image id from the item at this position as int
	     image.setBackgroundResource(images.get(position));
	     //get image text at this position
	     caption.setText(captions.get(position));
		return vi;
	}
 
}
