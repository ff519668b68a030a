/*
 * A FrameLayout that inflates one of two item layouts and shows a drawable resource as the image
 * background. The same resource id also becomes the view's id.
 */
package evratix.um.com.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import evratix.um.ssp.fs.R;

public class GridItem extends FrameLayout {
	private Context mContext;
	public ImageView imageView;


	public GridItem(Context context, int img_res) {
		super(context);
		mContext = context;
		View convertView = LayoutInflater.from(context).inflate(R.layout.main_item, null);
		addView(convertView);
		imageView = (ImageView) findViewById(R.id.iamgeView);
		setImageView(img_res);
	}
	
	/**
	 * Same as the two-argument form except that it inflates main_item2 and looks up iamgeView2.
	 */
	public GridItem(Context context, int img_res,String txt_res) {
		super(context);
		mContext = context;
		View convertView = LayoutInflater.from(context).inflate(R.layout.main_item2, null);
		addView(convertView);
		imageView = (ImageView) findViewById(R.id.iamgeView2);
		setImageView(img_res);
	}

	private void setImageView(int img_res) {
		// Because the image resource id is also the view id, MainHelper.setOnItemClick can switch
		// on the R.xml constants to tell grid items apart.
		setId(img_res);
		imageView.setBackgroundResource(img_res);
	}

}
