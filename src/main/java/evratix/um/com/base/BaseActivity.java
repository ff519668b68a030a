package evratix.um.com.base;

import com.ab.activity.AbActivity;

/**
 * 界面基类：带标题栏和底部栏
 */
public class BaseActivity extends AbActivity {
}
