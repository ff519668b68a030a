/*
 * Shared, centered Toast built once from the application context in the static initializer.
 * Callers set a view or text, then show it with a duration, and can cancel it.
 */
package evratix.um.com.casereport;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import qmap.ApplicationCore;

public class CustomToast{

    public static Toast mToast;  
   
        
    static {  
        if (mToast == null) {  
            mToast = new Toast(ApplicationCore.getInstance());  
            mToast.setGravity(Gravity.CENTER, 0, 0);  
        }  
    }  
  
    public static void setContentView(View view) {  
        mToast.setView(view);  
    }  
  
    /**
     * Inflates the layout with no parent and installs it as the toast view, replacing any earlier
     * view.
     */
    public static void setContentView(int layout) {  
        LayoutInflater mInflate = (LayoutInflater) ApplicationCore.getInstance()  
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        View mView = mInflate.inflate(layout, null);  
        setContentView(mView);  
    }  
  
    public static void setText(String content) {  
        mToast.setText(content);  
    }  
  
    public static void show(int time) {  
        // time goes straight to Toast.setDuration, so it takes that method's duration values.
        mToast.setDuration(time);  
        mToast.show();  
    }  
  
    public static void disMiss() {  
        mToast.cancel();  
    }  
  
    
}
